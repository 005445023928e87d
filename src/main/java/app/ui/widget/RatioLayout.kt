/*
 * A FrameLayout that, when ratio mode is active, shows its first child at a fixed design size and
 * scales it to fill the content width. addRatioChild stores the design size and mode and adds the
 * child. onMeasure then derives the scale and this view's height, and onLayout centres the child
 * at its design size and applies that scale. Otherwise FrameLayout's own measuring and layout are
 * used.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.qds.h.StringDecoder

class RatioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var ratioWidth = 0
    private var ratioHeight = 0
    private var layoutMode = 0
    private var scale = 1f

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 111)
    }

    fun addRatioChild(child: View, width: Int, height: Int, layoutMode: Int) {
        this.ratioWidth = width
        this.ratioHeight = height
        this.layoutMode = layoutMode
        this.scale = 1f
        addView(child)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isRatioActive()) {
            layoutScaledChild(left, top, right, bottom)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isRatioActive()) {
            measureScaledChild(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun isRatioActive(): Boolean {
        // Active only for layoutMode 4 with positive ratio sizes, which also keeps the scale
        // division away from zero.
        return layoutMode == 4 && ratioWidth > 0 && ratioHeight > 0
    }

    private fun measureScaledChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child: View = getChildAt(0) ?: return
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val paddingHorizontal = paddingStart + paddingEnd
        // Example: a 1080 px width, no padding and a 540x960 design give scale 2 and a measured
        // height of 1920.
        scale = (measuredWidth - paddingHorizontal).toFloat() / ratioWidth
        val scaledHeight = (ratioHeight * scale).toInt()
        setMeasuredDimension(measuredWidth, scaledHeight + paddingTop + paddingBottom)
        val w = View.MeasureSpec.makeMeasureSpec(ratioWidth, View.MeasureSpec.EXACTLY)
        val h = View.MeasureSpec.makeMeasureSpec(ratioHeight, View.MeasureSpec.EXACTLY)
        // The child is measured at its unscaled design size; scaling is applied only at layout
        // time.
        child.measure(w, h)
    }

    private fun layoutScaledChild(left: Int, top: Int, right: Int, bottom: Int) {
        val child: View = getChildAt(0) ?: return
        val totalWidth = right - left
        val totalHeight = bottom - top
        val contentWidth = totalWidth - paddingStart - paddingEnd
        val contentHeight = totalHeight - paddingTop - paddingBottom
        // With the example sizes, offsetX is (540 - 1080) / 2 = -270, so the child spans 270 to
        // 810, centred in the content.
        val offsetX = (ratioWidth - contentWidth) / 2
        val offsetY = (ratioHeight - contentHeight) / 2
        val l = paddingStart + -offsetX
        val t = paddingTop + -offsetY
        val r = totalWidth + offsetX - paddingEnd
        val b = totalHeight + offsetY - paddingBottom
        child.scaleX = scale
        // Scaling about the default centre pivot makes that 540 px span cover 0 to 1080.
        child.scaleY = scale
        child.layout(l, t, r, b)
    }
}
