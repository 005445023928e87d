package app.base.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app's identity and consent state as the SDK set-up reads it (ServiceLocator hands out the implementation). */
interface AppInfoApi {
    fun getAppId(): String
    fun getAppName(): String
    fun getChannel(): String
    fun getAppVersionCode(): Int
    fun getRegion(): String
    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""
    val packageName: String
    fun getAppVersion(): String
    val appKey: String
    val deviceId: String
    val model: String
    val brand: String
    val oaid: String
    val launchCount: Int
    val buildType: String
    var token: String
    val agreedState: MutableLiveData<Boolean>
    val consentState: LiveData<Boolean>
    fun init(context: Context)
    fun setTheme(theme: Int)
    fun attachActivity(activity: Activity)
    fun handleResume(activity: Activity)
    fun handlePause(activity: Activity)
    fun resolveUrl(initialUrl: String): String
    fun reset()
    fun clearCache()
}
