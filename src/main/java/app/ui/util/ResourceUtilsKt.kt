package app.ui.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.res.ResourcesCompat
import app.core.AppContext
import app.core.AppHolder
import app.core.Logger2
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Builds a selector drawable that shows the drawable of [selectedResId] when pressed,
 * checked or selected, and the drawable of [normalResId] otherwise.
 *
 * @param selectedResId The drawable resource ID for the pressed, checked and selected states.
 * @param normalResId The drawable resource ID for all other states.
 * @return The state list drawable.
 */
internal fun createStateDrawable(selectedResId: Int, normalResId: Int): Drawable {
    val stateItemSelected =
        ResourcesCompat.getDrawable(
            AppHolder.application.resources,
            selectedResId,
            null
        )
    val stateItemNormal =
        ResourcesCompat.getDrawable(
            AppHolder.application.resources,
            normalResId,
            null
        )
    val stateDrawable = StateListDrawable()
    /* Add each state drawable to state map */
    stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), stateItemSelected)
    stateDrawable.addState(intArrayOf(android.R.attr.state_checked), stateItemSelected)
    stateDrawable.addState(intArrayOf(android.R.attr.state_selected), stateItemSelected)
    stateDrawable.addState(intArrayOf(), stateItemNormal)
    return stateDrawable
}

/**
 * Logs a message under a fixed tag, only if debug mode is enabled.
 *
 * The calling object does not affect the output.
 *
 * @param message The debug message to log.
 */
internal fun Any.logIfEnabled(message: String) {
    val tag = Base64Decryptor.decrypt(byteArrayOf(), 227)
    if (AppHolder.debugEnabled) {
        Log2.verboseTagged(tag, message)
    }
}

/**
 * Returns the entry name of a resource ID.
 *
 * @param resId The resource ID.
 * @return The resource entry name, or an empty string if it cannot be resolved.
 */
internal fun getResourceName(resId: Int): String = try {
    AppContext.getApplication().resources.getResourceEntryName(resId)
} catch (e: Exception) {
    ""
}

/**
 * Logs a message under a fixed tag.
 *
 * The calling object does not affect the output.
 *
 * @param message The message to log.
 */
internal fun Any.reportEvent(message: String) {
    Logger2.logTagged(StringDecoder.decode(byteArrayOf(), 155), message)
}
