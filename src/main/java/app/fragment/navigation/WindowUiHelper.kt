/*
 * Applies status bar, navigation bar, cutout and immersive settings to a Window, and pads views to
 * clear the status bar height. Each public setter returns the object itself so calls can be
 * chained. Every systemUiVisibility write replaces the previous flags rather than adding to them,
 * so the last such call in a chain wins. getStatusBarHeight supplies the inset that applyTopInset
 * adds.
 */
package app.fragment.navigation

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlin.math.roundToInt

object WindowUiHelper {

    private fun makeStatusBarTransparent(win: Window) {
        win.statusBarColor = Color.TRANSPARENT
        win.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Lets content extend into short-edge display cutouts on API 28 and above and leaves older
     * versions unchanged. The attributes must be assigned back for the window to apply the change.
     */
    private fun applyCutoutMode(win: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = win.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            win.attributes = lp
        }
    }

    fun applyTransparentLayout(win: Window): WindowUiHelper {
        makeStatusBarTransparent(win)
        applyCutoutMode(win)
        return this
    }

    /**
     * Sets the same layout flags as applyTransparentLayout but keeps the current status bar color.
     */
    fun setFullscreenLayout(win: Window): WindowUiHelper {
        win.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        applyCutoutMode(win)
        return this
    }

    /**
     * Looks up a system dimension by decoded name, type and package. It returns 0 when the
     * identifier is missing or the lookup throws.
     */
    fun getStatusBarHeight(ctx: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                StringDecoder.decodeString(byteArrayOf(), 91),
                StringDecoder.decodeString(byteArrayOf(), 158),
                Base64Decryptor.decodeString(byteArrayOf(), 101),
            )
            if (resourceId > 0) {
                val result = ctx.resources.getDimensionPixelSize(resourceId)
                var finalResult = Resources.getSystem().getDimensionPixelSize(resourceId)
                // Rescale when the app's own resources report a larger height than the system's.
                if (finalResult < result) {
                    val oldDensity = ctx.resources.displayMetrics.density
                    val currentDensity = Resources.getSystem().displayMetrics.density
                    // Converts the app value into system density. For example, 72 px at an app
                    // density of 3.0 with a system density of 2.0 gives 72 × 2.0 / 3.0 = 48.
                    finalResult = ((result * currentDensity) / oldDensity).roundToInt()
                    return finalResult
                }
                return finalResult
            }
        } catch (ignored: Resources.NotFoundException) {
            // Ignore.
        }
        return 0
    }

    fun setStatusBarColor(win: Window, color: Int): WindowUiHelper {
        win.statusBarColor = color
        return this
    }

    fun setNavigationBarColor(win: Window, color: Int): WindowUiHelper {
        win.navigationBarColor = color
        return this
    }

    fun setBarColors(win: Window, color: Int): WindowUiHelper {
        setStatusBarColor(win, color)
        setNavigationBarColor(win, color)
        return this
    }

    fun setImmersiveMode(win: Window): WindowUiHelper {
        // Sticky immersive mode hides both bars and lets a swipe show them temporarily without
        // clearing these flags.
        win.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
        applyCutoutMode(win)
        return this
    }

    /**
     * Grows the view's height and top padding by the status bar height so its content sits below
     * the bar. Each call adds the height again.
     */
    fun applyTopInset(ctx: Context, target: View): WindowUiHelper {
        val sh = getStatusBarHeight(ctx)
        val lp = target.layoutParams
        if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT &&
            lp.height != ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            // Uses the current measured height, which is 0 if the view has not been laid out yet.
            lp.height = target.height + sh
            target.setPadding(
                target.paddingLeft,
                target.paddingTop + sh,
                target.paddingRight,
                target.paddingBottom,
            )
            target.layoutParams = lp
            return this
        }
        // Wrap/match sizes are only known after layout, so adjust once the view is measured.
        target.post {
            lp.height = target.height + sh
            target.setPadding(
                target.paddingLeft,
                target.paddingTop + sh,
                target.paddingRight,
                target.paddingBottom,
            )
            target.layoutParams = lp
        }
        return this
    }

    fun isKeyguardLocked(ctx: Context): Boolean {
        // A null service, or one that is not a KeyguardManager, makes this report the keyguard as
        // unlocked.
        val km = ctx.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 180)) as? KeyguardManager
        return km?.isKeyguardLocked ?: false
    }
}
