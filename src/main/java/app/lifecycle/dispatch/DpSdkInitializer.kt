package app.lifecycle.dispatch

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk

/** Starts the news-content SDK once with the app's content channel; [initLiveData] turns true when it has. */
object DpSdkInitializer {
    val initLiveData = MutableLiveData<Boolean>()

    val instance: DpSdkInitializer get() = this

    /** The title a web page opened from [url] shows: its host; null when the text is no web address. */
    fun getSessionValue(url: String): String? =
        if (URLUtil.isNetworkUrl(url)) Uri.parse(url).host else null

    fun init(context: Context, channel: String?) {
        DPSdk.init(context, channel)
        initLiveData.value = true
    }
}
