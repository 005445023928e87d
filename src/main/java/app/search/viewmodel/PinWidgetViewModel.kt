package app.search.viewmodel

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.velraria.WidgetProvider
import com.qds.h.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okio.ByteString.Companion.toByteString

import app.data.binding.SdkManager
import app.core.report.codes.BridgeCallback
import app.binding.viewmodel.AdDislikeListener
import app.debug.info.FeedbackPromptTask
import app.fragment.navigation.AppReporter
import app.launch.init.ActivityTracker
import app.log.Logger2
import app.log2.Log2
import app.router.navigation.Navigator
import app.strings.codec.base64.Base64Decryptor
import app.ui.binding.mapper.analytics.EventTracker
import app.weather.icons.TextSpanItem
import app.auth.session.TokenStore
import app.strings.builder.StringBuilderHelper as TextBuilder

class PinWidgetViewModel : AdDislikeListener() {

    var pinOptions = MutableLiveData<List<TextSpanItem>>()
    var statusMessage = MutableLiveData<String>()

    fun requestPinWidget(context: Context): Boolean {
        Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 70))
        EventTracker.sendValueEvent02(StringDecoder.decodeString(byteArrayOf(), 164))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager =context.getSystemService(AppWidgetManager::class.java)!!
            val myProvider = ComponentName(context, WidgetProvider::class.java)
            val pinnedWidgetCallbackIntent = if (mAppWidgetManager.isRequestPinAppWidgetSupported) {
                PendingIntent.getBroadcast(context,0,
                    Intent(),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                null
            }
            if(pinnedWidgetCallbackIntent==null){
                Logger2.log(TokenStore, StringDecoder.decodeString(byteArrayOf(), 167), StringDecoder.decodeString(byteArrayOf(), 139))
                return false
            }
            val successCallback = mAppWidgetManager.requestPinAppWidget(myProvider, null,
                pinnedWidgetCallbackIntent)
            Logger2.log(TokenStore, Base64Decryptor.decodeString(byteArrayOf(), 93), TextBuilder.appendText(byteArrayOf(), 76,  StringBuilder(), successCallback))
            return successCallback
        }
        return false
    }
    private fun runTaskOne() {
        AppReporter.sendLogs()
    }
    private fun runTaskTwo() {
        AppReporter.sendAppInfo()
    }

    private fun runTaskThree() {
        AppReporter.sendDeviceReport()
    }
    private fun reportDeviceInfo(context: Context) {
        ActivityTracker.getInstance().enabled =false
        scope().launch{
            Dispatchers.Default
            // Get device info from helper
            var deviceInfo = arrayOf<Pair<String, String?>>(
                StringDecoder.decodeString(byteArrayOf(), 168) to SdkManager.getAppIdString(),
                StringDecoder.decodeString(byteArrayOf(), 196) to SdkManager.getUserAgent(),
                Base64Decryptor.decodeString(byteArrayOf(), 67) to SdkManager.getPrivateKey()
            ).joinToString(StringDecoder.decodeString(byteArrayOf(), 254)) { "${it.first}=${it.second}" }

            Log2.debug(Base64Decryptor.decodeString(byteArrayOf(), 158)+deviceInfo)
            var formatDeviceInfo=deviceInfo.toByteArray().toByteString().base64Url()
            Log2.debug(StringDecoder.decodeString(byteArrayOf(), 196)+formatDeviceInfo)

            val encodedDeviceInfo= Base64Decryptor.decodeString(byteArrayOf(), 206) + formatDeviceInfo
            val params = Navigator.RouteParams(
                encodedDeviceInfo,
                Base64Decryptor.decodeString(byteArrayOf(), 117),
                StringDecoder.decodeString(byteArrayOf(), 234)
            )
            Navigator.navigate(context,params)
        }

    }
    fun describeStatus(): String = when (AppReporter.getVersionCode()) {
        BridgeCallback.CODE_1.code() -> Base64Decryptor.decodeString(byteArrayOf(), 136)
        BridgeCallback.CODE_2.code() -> Base64Decryptor.decodeString(byteArrayOf(), 177)
        BridgeCallback.CODE_3.code() -> StringDecoder.decodeString(byteArrayOf(), 113)
        BridgeCallback.CODE_4.code() -> Base64Decryptor.decodeString(byteArrayOf(), 212)
        BridgeCallback.CODE_5.code() -> Base64Decryptor.decodeString(byteArrayOf(), 37)
        BridgeCallback.CODE_6.code() -> Base64Decryptor.decodeString(byteArrayOf(), 128)
        BridgeCallback.CODE_7.code() -> StringDecoder.decodeString(byteArrayOf(), 26)
        BridgeCallback.CODE_8.code() -> Base64Decryptor.decodeString(byteArrayOf(), 215)
        BridgeCallback.CODE_9.code() -> Base64Decryptor.decodeString(byteArrayOf(), 66)
        BridgeCallback.CODE_10.code() -> Base64Decryptor.decodeString(byteArrayOf(), 91)
        else -> Base64Decryptor.decodeString(byteArrayOf(), 115)
    }

    fun loadOptions(activity: Activity) {
        pinOptions.postValue(
            arrayListOf(
                TextSpanItem(1, StringDecoder.decodeString(byteArrayOf(), 76), 1) { runTaskTwo() },
                TextSpanItem(2, Base64Decryptor.decodeString(byteArrayOf(), 65), 1) { runTaskOne() },
                TextSpanItem(3, Base64Decryptor.decodeString(byteArrayOf(), 16), 1) { runTaskThree()},
                TextSpanItem(
                    4,
                    Base64Decryptor.decodeString(byteArrayOf(), 162),
                    2,
                    FeedbackPromptTask(activity as FragmentActivity)
                ).apply { tag = TextBuilder.newBuilder('v').append(SdkManager.requireAppInfo().getAppVersion()).toString() }
            )
        )
        statusMessage.postValue(describeStatus())
    }

}
