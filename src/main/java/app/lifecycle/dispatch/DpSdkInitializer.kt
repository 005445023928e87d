package app.lifecycle.dispatch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPSdk

/** Starts the news-content SDK once with the app's content channel; [initLiveData] turns true when it has. */
object DpSdkInitializer {
    val initLiveData = MutableLiveData<Boolean>()

    fun init(context: Context, channel: String?) {
        DPSdk.init(context, channel)
        initLiveData.value = true
    }
}
