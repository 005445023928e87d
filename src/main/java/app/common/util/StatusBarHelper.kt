/*
 * Applies window-level system bar settings: bar colors, transparent or immersive layout flags and
 * display-cutout mode. It also reads the status bar height. The layout methods assign
 * decorView.systemUiVisibility as a whole flag set rather than merging, so whichever of them is
 * called last decides the flags. They then call setShortEdgesCutoutMode, which on API 28 and above
 * lets content extend into short-edge cutouts. getStatusBarHeight shares no state with the rest
 * and only reads a dimension resource.
 */
package app.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import kotlin.math.roundToInt

/**
 * 状态栏/导航栏工具类
 */
object StatusBarHelper {

    /**
     * 设置透明状态栏（沉浸式）
     */
    @JvmStatic
    fun setTransparentStatusBar(window: Window) {
        // A transparent color together with LAYOUT_FULLSCREEN lets content draw beneath the status
        // bar. The cutout mode is set afterwards on the window attributes.
        applyTransparentStatusBar(window)
        setShortEdgesCutoutMode(window)
    }

    /**
     * 设置状态栏颜色
     */
    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    /**
     * 设置导航栏颜色
     */
    @JvmStatic
    fun setNavigationBarColor(window: Window, color: Int) {
        window.navigationBarColor = color
    }

    /**
     * 设置沉浸式布局
     * 隐藏系统栏，实现全屏效果
     */
    @JvmStatic
    fun setImmersiveLayout(window: Window) {
        val decorView = window.decorView
        val immersiveFlags = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        // This replaces any flags set earlier, including those from applyTransparentStatusBar.
        // With IMMERSIVE_STICKY, bars revealed by a swipe hide again on their own.
        decorView.systemUiVisibility = immersiveFlags
        setShortEdgesCutoutMode(window)
    }

    /**
     * 设置状态栏和导航栏颜色
     */
    @JvmStatic
    fun setSystemBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
     * 设置全屏模式，布局延伸到状态栏区域
     */
    @JvmStatic
    fun setFullscreenStableLayout(window: Window) {
        val decorView = window.decorView
        val fullscreenFlags = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        // Unlike setImmersiveLayout, no HIDE flags are set, so the bars stay visible while content
        // lays out behind them.
        decorView.systemUiVisibility = fullscreenFlags
        setShortEdgesCutoutMode(window)
    }

    /**
     * 应用透明状态栏
     */
    private fun applyTransparentStatusBar(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        val transparentFlags = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        decorView.systemUiVisibility = transparentFlags
    }

    /**
     * 设置短边刘海模式
     * API 28+ 支持
     */
    private fun setShortEdgesCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are edited and then reassigned, because the window applies changes
            // only when the attributes are set again.
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        try {
            // The resource name, type and package come from decoded strings. getIdentifier returns
            // 0 when nothing matches, and the check below then leaves the height at 0.
            val resourceId = Resources.getSystem().getIdentifier(
                StringDecoder.decodeString(byteArrayOf(), 134),
                Base64Decryptor.decodeString(byteArrayOf(), 176),
                StringDecoder.decodeString(byteArrayOf(), 212)
            )
            if (resourceId > 0) {
                val contextHeight = context.resources.getDimensionPixelSize(resourceId)
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
                // If the context reports a larger pixel size than the system resources, its value
                // is rescaled by system density over context density. For example, 72 px at
                // context density 3.0 with system density 2.0 gives 72 × 2 / 3 = 48.
                if (statusBarHeight < contextHeight) {
                    val currentDensity = context.resources.displayMetrics.density
                    val systemDensity = Resources.getSystem().displayMetrics.density
                    statusBarHeight = (contextHeight * systemDensity / currentDensity).roundToInt()
                }
            }
        } catch (_: Resources.NotFoundException) {
            // 忽略异常
        }
        // This is 0 if the identifier lookup failed or the resource was not found.
        return statusBarHeight
    }
}
