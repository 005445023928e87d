/*
 * Supplies default notch behaviour that subclasses override: no notch, and insets sized from a
 * system dimension resource and placed on the screen edge chosen by display rotation. Subclasses
 * can reuse getRotationInsets with their own size.
 */
package app.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import com.qds.h.StringDecoder
import java.lang.reflect.InvocationTargetException

open class NotchProvider {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    open fun hasNotch(context: Context): Boolean = false

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    open fun getNotchInsets(context: Context): Rect {
        val resources = context.resources
        val resourceId = resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 54),
            StringDecoder.decode(byteArrayOf(), 227)
        )
        // A resource id of 0 means the lookup found nothing, so the inset size falls back to zero.
        val insetSize = if (resourceId > 0) resources.getDimensionPixelOffset(resourceId) else 0

        return getRotationInsets(context, insetSize)
    }

    fun getRotationInsets(context: Context, insetSize: Int): Rect {
        val windowManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 23)) as WindowManager
        val display = windowManager.defaultDisplay
        val orientationDelta = display.rotation

        // Example: with size 80 and rotation 90 the result is Rect(80, 0, 0, 0), while
        // ROTATION_180 reaches the else branch and yields zero insets.
        return when (orientationDelta) {
            Surface.ROTATION_0 -> Rect(0, insetSize, 0, 0) // Insets on the top
            Surface.ROTATION_90 -> Rect(insetSize, 0, 0, 0) // Insets on the left of the screen
            Surface.ROTATION_270 -> Rect(0, 0, insetSize, 0) // Insets on the right
            else -> Rect(0, 0, 0, 0) // No insets
        }
    }
}
