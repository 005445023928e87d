/*
 * Value object that names an app icon source in one of three ways: a zip entry name, an installed
 * ApplicationInfo or an APK path. The private constructor forces creation through the Factory
 * methods. Each of these sets one field and leaves the others at "" or null. The fields are
 * @Transient, so Java serialization skips them.
 */
package app.icon2

import android.content.pm.ApplicationInfo
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class AppModel private constructor() {

    @Transient
    var entryName = ""

    @Transient
    var applicationInfo: ApplicationInfo? = null

    @Transient
    var apkPath = ""

    companion object Factory {

        @JvmStatic
        fun fromEntryName(entryName: String): AppModel = AppModel().also {

            it.entryName = entryName
        }

        @JvmStatic
        fun fromApplicationInfo(applicationInfo: ApplicationInfo): AppModel = AppModel().also {

            it.applicationInfo = applicationInfo
        }

        @JvmStatic
        fun fromApkPath(apkPath: String): AppModel = AppModel().also {

            it.apkPath = apkPath
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppModel

        // All three fields take part, so models made by different factories are equal only when
        // every field matches.
        if (entryName != other.entryName) return false
        if (applicationInfo != other.applicationInfo) return false
        if (apkPath != other.apkPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entryName.hashCode()
        // A null applicationInfo adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (applicationInfo?.hashCode() ?: 0)
        result = 31 * result + apkPath.hashCode()
        return result
    }

    /**
     * Only the package name of applicationInfo is shown, and a null one is appended as "null".
     */
    override fun toString(): String =

            StringBuilderHelper.appendAndBuild(
                byteArrayOf(-41, -2), 126,
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 200))
                    .append(entryName)
                    .append(Base64Decryptor.decrypt(byteArrayOf(), 179))
                    .append(applicationInfo?.packageName)
                    .append(Base64Decryptor.decrypt(byteArrayOf(), 56))
                    .append(apkPath)
            )
}
