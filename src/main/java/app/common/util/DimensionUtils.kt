/*
 * Converts sizes between pixels and density-based units using the system display metrics, and
 * measures a view outside a layout pass. Each conversion reads Resources.getSystem() at call time,
 * so results follow the device-wide metrics rather than any per-context configuration. The width
 * and height helpers both go through measureView, which runs a measure pass and returns the width
 * and height as a two-element array.
 */
package app.common.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

object DimensionUtils {

    @JvmStatic
    fun convertUnit(value: Float, fromUnit: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        // An unknown unit code returns 0 rather than the input. For example, 10 dp at density 2.0
        // gives 20 px. PT is taken as 1/72 inch and MM as 1/25.4 inch of the horizontal dpi.
        return when (fromUnit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT -> value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> metrics.xdpi * value
            TypedValue.COMPLEX_UNIT_MM -> metrics.xdpi * value * (1.0f / 25.4f)
            else -> 0.0f
        }
    }

    @JvmStatic
    fun pxToSp(pxValue: Float): Int {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        // Adding 0.5 before truncating rounds to the nearest value for non-negative input. For
        // example, 50 px at scaled density 3.0 gives 16.67 + 0.5 = 17.17, which becomes 17.
        return (pxValue / scaledDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(pxValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (pxValue / density + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dpValue * density + 0.5f).toInt()
    }

    @JvmStatic
    fun measuredWidth(view: View): Int = measureView(view)[0]

    @JvmStatic
    fun measuredHeight(view: View): Int = measureView(view)[1]

    @JvmStatic
    fun spToPx(spValue: Float): Int {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * scaledDensity + 0.5f).toInt()
    }

    fun measureView(view: View): IntArray {
        // A view without layout params is measured as if its width were MATCH_PARENT and its
        // height WRAP_CONTENT.
        val layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A parent spec of 0 is UNSPECIFIED mode with size 0. So a fixed width is measured
        // EXACTLY, while MATCH_PARENT and WRAP_CONTENT are left unconstrained.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        val measuredHeight = layoutParams.height
        // Only a positive height is exact. MATCH_PARENT and WRAP_CONTENT are negative constants,
        // so both are measured unconstrained.
        val childHeightSpec = if (measuredHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(childWidthSpec, childHeightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }
}
