/*
 * Converts between pixel, dp, sp and physical units, and measures views outside a layout pass.
 * Display metrics come through the object's own resources property. That property asks AppProvider
 * for the application on every access instead of reading the reference stored in app.context.
 */
package app.resource

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.ui.base2.AppProvider

object DensityUtils {
    /**
     * Unknown unit constants fall through to 0f. For example, 10 dip at density 2.0 gives 20f, and
     * 72 pt at xdpi 320 gives 320f.
     */
    fun convertDimension(value: Float, unit: Int): Float {
        val metrics = resources.displayMetrics
        var result = 0f
        when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> {
                result = value
            }
            TypedValue.COMPLEX_UNIT_DIP -> {
                result = value * metrics.density
            }
            TypedValue.COMPLEX_UNIT_SP -> {
                result = value * metrics.scaledDensity
            }
            TypedValue.COMPLEX_UNIT_PT -> {
                result = value * metrics.xdpi * (1.0f / 72)
            }
            TypedValue.COMPLEX_UNIT_IN -> {
                result = value * metrics.xdpi
            }
            TypedValue.COMPLEX_UNIT_MM -> {
                result = value * metrics.xdpi * (1.0f / 25.4f)
            }
        }
        return result
    }

    /**
     * 将px转换为与之相等的dp
     */
    fun pxToDp(px: Float): Int {
        val density: Float = resources.displayMetrics.density
        // Adding 0.5 before toInt rounds to nearest only for positive values: 50 px at density 3.0
        // gives 16.67 + 0.5, so 17. For -50 px, toInt truncates -16.17 to -16.
        return (px / density + 0.5f).toInt()
    }

    /**
     * # dp to px
     */
    fun dpToPx(dp: Float): Int {
        val density: Float = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * # sp to px
     */
    fun spToPx(sp: Float): Int {
        // scaledDensity includes the user's font scale, so the same sp value maps to more pixels
        // when system text is enlarged.
        val density: Float = resources.displayMetrics.scaledDensity
        return (sp * density + 0.5f).toInt()
    }
    /**
     * 将px转换为sp
     */
    fun pxToSp(px: Float): Int {
        val density: Float = resources.displayMetrics.scaledDensity
        return (px / density + 0.5f).toInt()
    }
    /**
     * 测量view的尺寸，没有LayoutParams时使用默认的LayoutParams
     * @return int[] 0=width，1=height
     */
    fun measureView(view: View): IntArray {
        // Views without LayoutParams are measured as match-parent width and wrap-content height.
        var p = view.layoutParams
        if (p == null) {
            p = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A parent spec of 0 is UNSPECIFIED with size 0. A fixed width becomes EXACTLY that width,
        // while MATCH_PARENT and WRAP_CONTENT both let the view pick its own width.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width)
        val lpHeight = p.height
        var childHeightSpec = 0
        // Only a positive fixed height is enforced. A height of 0, MATCH_PARENT or WRAP_CONTENT
        // all measure unbounded, unlike width, where 0 gives EXACTLY 0.
        childHeightSpec = if (lpHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(childWidthSpec, childHeightSpec)
        val measuredSize = IntArray(2)
        measuredSize[0] = view.measuredWidth
        measuredSize[1] = view.measuredHeight
        return measuredSize
    }
    val resources: Resources get() = AppProvider.instance.getApplication().resources
    /**
     * 测量并获取宽度
     */
    fun getMeasuredWidth(view: View): Int {
        return measureView(view)[0]
    }

    /**
     * 测量并获取高度
     */
    fun getMeasuredHeight(view: View): Int {
        return measureView(view)[1]
    }
}
