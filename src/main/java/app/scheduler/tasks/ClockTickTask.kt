/*
 * Keeps a pinned widget in step with the wall clock. Each check logs, redraws the widget on the
 * main dispatcher and always reports the task as available. The delay it returns makes the next
 * run land on the next full minute.
 */
package app.scheduler.tasks

import app.auth.session.TokenStore
import app.core.state.TaskBase
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.widget.pin2.PinWidgetHelper
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

class ClockTickTask : TaskBase() {
    override val tag: String
        get() = StringDecoder.decodeString(byteArrayOf(), 25)

    override suspend fun checkAvailable(): Boolean {
        TokenStore.instance.debug(StringDecoder.decodeString(byteArrayOf(), 105), Base64Decryptor.decodeString(byteArrayOf(), 124))

        // The widget redraw runs on Dispatchers.Main rather than on whatever dispatcher called
        // this suspend function.
        withContext(Dispatchers.Main) {
            PinWidgetHelper.update()
        }

        return true
    }

    // Milliseconds left until the next full minute.
    override fun durationFor(index: Int): Long {
        val calendar = Calendar.getInstance()
        var seconds = calendar.get(Calendar.SECOND)
        // Clamping the seconds field to 0..59 keeps remain between 1 and 60, so the delay is never
        // zero or negative.
        if (seconds < 0) {
            seconds = 0
        } else if (seconds > 59) {
            seconds = 59
        }
        // The index is ignored. At 42 s, remain is 18 and 18000 ms is returned. At 0 s, a full
        // 60000 ms is returned.
        val remain = 60 - seconds
        val logger = TokenStore.instance
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 13)
        val sb = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 175, sb, seconds)
        val msg = TextBuilder.buildMessage(byteArrayOf(), 154, sb, remain)
        logger.debug(tag, msg)
        return remain * 1000L
    }

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 8)
    }
}
