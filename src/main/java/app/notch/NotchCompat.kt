package app.notch

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import com.qds.h.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object NotchCompat {

    private val brand: String
        get() = Build.BRAND

    @RequiresApi(Build.VERSION_CODES.O)
    private fun selectProvider(): NotchProvider {
        return when (brand.uppercase(Locale.ROOT)) {
            StringDecoder.decode(byteArrayOf(), 44) -> ReflectiveNotchProvider()
            StringDecoder.decode(byteArrayOf(), 135) -> FeatureNotchProvider()
            StringDecoder.decode(byteArrayOf(), 73) -> NotchFlagProbe()
            StringDecoder.decode(byteArrayOf(), 28) -> NotchCutoutDetector()
            else -> NotchProvider()
        }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun hasNotch(activity: Activity): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT

        return when {
            // Api 29+ has android solution for the notch
            sdkVersion > Build.VERSION_CODES.P -> getDisplayCutout(activity) != null

            // Brand specific solution for 26+
            sdkVersion >= Build.VERSION_CODES.O -> selectProvider().hasNotch(activity)

            // Anything else has no notch
            else -> false
        }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getSafeInsets(activity: Activity): Rect {
        val frame = getVisibleFrame(activity) // Actually the visible space on the screen
        val cutoutRect = when {
            // Api 29+ has android solution for the notch
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> getCutoutRect(activity)

            // Brand specific solution for 26+
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getLegacyInsets(activity)

            // Anything else has no cutout
            else -> Rect()
        }

        // Remove space used by any notch cut-outs from the visible display frame
        frame.left += cutoutRect.left
        frame.top += cutoutRect.top
        frame.right -= cutoutRect.right
        frame.bottom -= cutoutRect.bottom

        return frame
    }

    private fun getVisibleFrame(activity: Activity): Rect {
        val visibleFrame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleFrame)

        return visibleFrame
    }

    /** Should only be called when the running version is P or lower. */
    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun getLegacyInsets(activity: Activity): Rect {
        val provider = this.selectProvider()

        return if (!provider.hasNotch(activity)) {
            Rect()
        } else {
            provider.getNotchInsets(activity)
        }
    }

    /** Should only be called when the running version is greater than P. */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutRect(activity: Activity): Rect {
        val cutout = getDisplayCutout(activity) ?: return Rect()

        return Rect(
            cutout.safeInsetLeft,
            cutout.safeInsetTop,
            cutout.safeInsetRight,
            cutout.safeInsetBottom
        )

    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        return activity.window.decorView.rootWindowInsets?.displayCutout
    }

    private fun logDebug(message: Any) {
        Log.d(StringDecoder.decode(byteArrayOf(), 245), message.toString())
    }
}
