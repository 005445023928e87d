/*
 * Groups small helpers. showDialog starts a named launch through Launcher and routes its status
 * callbacks, formatDate renders epoch milliseconds with a decoded pattern, and trackEvent forwards
 * a key to the ad manager.
 */
package app.ui.dialog3

import android.content.Context
import ads.manager.core.AdManager
import app.binding2.Binding
import app.network.request.AdStatus
import app.state.BooleanConsumer
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.ui.dialog.sheet.Launcher
import com.qds.h.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DialogUtils {
    fun showDialog(
        context: Context,
        name: String,
        onSuccess: () -> Unit = {},
        onDismiss: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        // All three callbacks default to no-ops, so callers pass only the outcomes they care
        // about.
        Launcher.launchNamed(context, name, BooleanConsumer {
            // PROGRESS maps to onSuccess, while CLOSED and ERROR run their callback before
            // logging. Any other kind is ignored.
            when (it.kind) {
                AdStatus.PROGRESS -> onSuccess.invoke()
                AdStatus.CLOSED -> {
                    onDismiss.invoke()
                    Log2.printLine(Base64Decryptor.decodeString(byteArrayOf(), 164), Base64Decryptor.decodeString(byteArrayOf(), 232))
                }
                AdStatus.ERROR -> {
                    onFailure.invoke()
                    Log2.printLine(StringDecoder.decodeString(byteArrayOf(), 38), Base64Decryptor.decodeString(byteArrayOf(), 29))
                }
                else -> {}
            }
        })
    }

    fun formatDate(time: Long): String {
        // A new formatter is made on each call, using the device's default locale.
        val format = SimpleDateFormat(Base64Decryptor.decodeString(byteArrayOf(), 243), Locale.getDefault())
        val date = Date(time)
        return format.format(date)
    }

    fun trackEvent(key: String) {
        AdManager.getInstance().loadAdRequestWithLog(key)
    }
}
