/*
 * Keeps the current time as formatted text in LiveData and updates it each time a registered
 * broadcast arrives. Each update formats System.currentTimeMillis() through
 * DateUtils.formatMillis.
 */
package app.widget.time

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel
import app.fragment.navigation.DateUtils
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class TimeWidgetViewModel : BaseViewModel() {

    /**
     * Set at construction, so observers get a formatted time before any broadcast arrives.
     */
    val timeText: MutableLiveData<String> = MutableLiveData(
        DateUtils.formatMillis(
            System.currentTimeMillis(),
            StringDecoder.decodeString(byteArrayOf(), 31)
        )
    )

    // 收到指定广播时按当前时间刷新显示文本
    fun registerTimeReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction(StringDecoder.decodeString(byteArrayOf(), 211))
        }

        // Without a handler argument, onReceive runs on the main thread, so setting timeText.value
        // directly is allowed. The anonymous receiver is not kept in any field.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                when (intent.action) {
                    StringDecoder.decodeString(byteArrayOf(), 139) -> timeText.value =
                        DateUtils.formatMillis(
                            System.currentTimeMillis(),
                            Base64Decryptor.decodeStringInternal(byteArrayOf(), 210)
                        )
                }
            }
        }, filter)
    }
}
