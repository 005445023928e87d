/*
 * Caches pixel sizes for the screen and for a few dimensions. Each is computed from the
 * Application's resources on first read and kept afterwards; zero marks a value not yet computed,
 * and each setter can overwrite the cached value. calcColumnSize splits a width into equal item
 * widths, and calcItemSize applies it to the screen width. The context comes from AppProvider, so
 * AppProvider needs its delegate before this object is used.
 */
package app.ui.base2

import android.content.Context
import android.content.res.Resources
import com.veldedex.weather.R
import kotlin.math.roundToInt
import app.event.toast.DensityUtil
import app.strings.codec.base64.Base64Decryptor

/**
 * 屏幕尺寸常量管理。
 *
 * 功能概述：
 * 提供全局共享的屏幕尺寸计算工具，避免各处重复计算。
 */
object ScreenDimens {
    /** The callers that reach the object through an instance. */
    val instance: ScreenDimens get() = this

    private var screenWidth = 0
    private var t8Px = 0
    private var dp24Px = 0

    private val appContextLazy = lazy {
        AppProvider.application
    }
    private val appContext: Context
        get() = appContextLazy.value
    private var screenHeight = 0

    fun setDp24Px(dp24Px: Int) {
        this.dp24Px = dp24Px
    }

    fun calcItemSize(columnCount: Int, itemSpace: Int, startMargin: Int, endMargin: Int): Int {
        return calcColumnSize(getScreenWidth(), columnCount, itemSpace, startMargin, endMargin)
    }

    fun calcColumnSize(parentWidth: Int, columnCount: Int, itemSpace: Int, startMargin: Int, endMargin: Int): Int {
        // Example: width 1080, 3 columns, itemSpace 12 and margins of 24 each give 12*2 = 24 of
        // gaps, so 1080-24-24-24 = 1008 and 1008/3 = 336.
        val totalSpaceWidth = itemSpace * (columnCount - 1)
        val itemWidth = parentWidth - totalSpaceWidth - startMargin - endMargin
        val avgWidth = itemWidth / columnCount.toFloat()
        return avgWidth.roundToInt()
    }
    /**
     * Computed when the object is first initialized rather than on first call, so touching
     * ScreenDimens at all reads the application context.
     */
    private val dp48Px = DensityUtil.dpToPx(appContext,48)


    fun getDp48Px(): Int {
        return dp48Px
    }
    private var tfxPx =0
    fun getTfxPx(): Int {
        if(tfxPx==0) {
            tfxPx = appContext.resources.getDimensionPixelOffset(R.dimen.tfx)
        }
        return tfxPx
    }

    fun setTfxPx(tfxPx: Int) {
        this.tfxPx = tfxPx
    }

    fun getDp24Px(): Int {
        if (dp24Px == 0) {
            dp24Px = DensityUtil.dpToPx(appContext, 24)
        }
        return dp24Px
    }

    fun getSystemDimenPx(): Int {
        val systemResources = Resources.getSystem()
        val identifier = systemResources.getIdentifier(Base64Decryptor.decodeString(byteArrayOf(),23), Base64Decryptor.decodeString(byteArrayOf(),8), Base64Decryptor.decodeString(byteArrayOf(),220))
        // The system resource is looked up by a name, type and package that are decoded at
        // runtime; getIdentifier returns 0 when nothing matches, and 0 is then returned.
        return if (identifier != 0) {
            return systemResources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }

    fun getT8Px(): Int {
        if(t8Px==0) {
            t8Px = appContext.resources.getDimensionPixelOffset(R.dimen.t8_)
        }
        return t8Px
    }

    fun setT8Px(t8Px: Int) {
        this.t8Px = t8Px
    }

    //1dp
    private var dp1Px = 0
    fun getDp1Px(): Int {
        if (dp1Px == 0) {
            dp1Px = DensityUtil.dpToPx(appContext, 1)
        }
        return dp1Px
    }

    fun setDp1Px(dp1Px: Int) {
        this.dp1Px = dp1Px
    }


    fun getScreenHeight(): Int {
        if (screenHeight == 0) {
            screenHeight = appContext.resources.displayMetrics.heightPixels
        }
        return screenHeight
    }

    fun setScreenHeight(screenHeight: Int) {
        this.screenHeight = screenHeight
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        // A real width is never 0, so the lookup runs only until a width is cached. The value then
        // stays fixed, even if the display changes size, until setScreenWidth replaces it.
        if (screenWidth == 0) {
            screenWidth = appContext.resources.displayMetrics.widthPixels
        }
        return screenWidth
    }

    fun setScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }
}
