/*
 * Supplies the AppInfoApi behaviour shared by subclasses, which must implement the lifecycle,
 * theme, cache and reset hooks. getAppId, getChannel, getRegion and appKey all work the same way:
 * they pass two decoded strings and the application to MetaDataUtils.readMetaData and use a
 * decoded fallback only when that returns null. Name, version and package name come from
 * PackageUtils or from the Application that AppProvider.instance exposes.
 */
package app.info.config

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.api.AppInfoApi
import app.cache.MetaDataUtils
import app.cache.PackageUtils
import app.config.strings2.StringConstants
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder

abstract class BaseAppInfo : AppInfoApi {

    override fun getAppId(): String {
        val context = AppProvider.instance.application

        // Only a null from readMetaData selects the fallback; an empty string is returned as it
        // is.
        val keyId = Base64Decryptor.decodeString(byteArrayOf(), 25)
        val channel = Base64Decryptor.decodeString(byteArrayOf(), 180)

        return MetaDataUtils.instance.readMetaData(
            context,
            keyId,
            channel
        ) ?: Base64Decryptor.decodeString(byteArrayOf(), 89)
    }

    override fun getAppName(): String {
        return PackageUtils.instance.getCurrentLabel(AppProvider.instance.application)
            .toString()
    }

    override fun getChannel(): String {
        val context = AppProvider.instance.application

        // These lookup strings come from StringDecoder, while the fallback still comes from
        // Base64Decryptor.
        val keyId = StringDecoder.decodeString(byteArrayOf(), 210)
        val channel = StringDecoder.decodeString(byteArrayOf(), 127)

        return MetaDataUtils.instance.readMetaData(context, keyId, channel)
            ?: Base64Decryptor.decodeString(byteArrayOf(), 73)
    }

    override fun getAppVersionCode(): Int {
        // Configured value parsed as a number, 0 when it is not one
        return StringConstants.FallbackStrings.versionCode.toIntOrNull() ?: 0
    }

    override fun getRegion(): String {
        val context = AppProvider.instance.application

        val region = StringDecoder.decodeString(byteArrayOf(), 15)
        val value = StringDecoder.decodeString(byteArrayOf(), 135)

        return MetaDataUtils.instance.readMetaData(context, region, value)
            ?: Base64Decryptor.decodeString(byteArrayOf(), 181)
    }

    override fun getUserAgent(): String {
        // Uses the default that AppInfoApi itself provides.
        return super.getUserAgent()
    }

    override val packageName: String
        get() = AppProvider.instance.application.packageName

    override fun getAppVersion(): String {
        // A null version name is returned as an empty string.
        return PackageUtils.instance.getCurrentVersionName(AppProvider.instance.application).orEmpty()
    }

	abstract override fun setTheme(theme: Int)

	abstract override fun init(context: Context)

	abstract override fun attachActivity(activity: Activity)

	abstract override fun handlePause(activity: Activity)

	abstract override fun handleResume(activity: Activity)

	abstract override fun clearCache()

	/**
	 * Subclasses may override how the final URL is built from initialUrl.
	 */
	open override fun resolveUrl(initialUrl: String): String {
        val wind = StringConstants.FallbackStrings.wind
        // When wind is null or empty, a shared builder is filled in two steps that must run in
        // order. The first call is given initialUrl, and the second appends to the same builder
        // and returns the finished string.
        return if (wind.isNullOrEmpty()) {
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 18, builder, initialUrl)
            StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 9, builder)
        } else {
            // Builds a decoded prefix, then initialUrl, a dot and wind, so initialUrl "api" with
            // wind "x" yields the prefix followed by "api.x".
            Base64Decryptor.decodeString(byteArrayOf(), 184) +
                    initialUrl + "." + wind
        }
    }

	abstract override fun reset()

	override val appKey: String
		get() {
            val context = AppProvider.instance.application

            val keyId = Base64Decryptor.decodeString(byteArrayOf(), 160)
            val keyValue = Base64Decryptor.decodeString(byteArrayOf(), 181)

            // Same lookup as getAppId, except that the fallback comes from StringDecoder.
            return MetaDataUtils.instance.readMetaData(context, keyId, keyValue)
                ?: StringDecoder.decodeString(byteArrayOf(), 125)
        }
}
