/*
 * A view whose measured height equals the top system-window inset it captured, while its width is
 * the size from the measure spec. onApplyWindowInsets stores all four insets in bounds until a
 * positive top inset has arrived. It logs them and requests a layout when the stored top differs
 * from the current measured height. onMeasure then applies the new height, and the insets are
 * returned unchanged.
 */
package com.pelvalix.inset

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class InsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Holds the captured insets; only top is used for sizing, and it starts at 0, so the view
     * measures 0 tall until insets arrive.
     */
    private val bounds = Rect()

    /**
     * Splits a measure spec into its mode and size and passes both to the body.
     */
    private inline fun Int.applyMeasureSpec(body: (mode: Int, size: Int) -> Int): Int {
        return body(View.MeasureSpec.getMode(this), View.MeasureSpec.getSize(this))
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // insets are taken only once, as soon as a top inset has been stored
        if(bounds.top > 0)
            return insets
        bounds.left = insets.getSystemWindowInsetLeft()
        bounds.top = insets.getSystemWindowInsetTop()
        bounds.right = insets.getSystemWindowInsetRight()
        bounds.bottom = insets.getSystemWindowInsetBottom()
        Log2.fatal(StringDecoder.decodeString(byteArrayOf(), 219) + bounds +
                Base64Decryptor.decodeString(byteArrayOf(), 37) + hashCode() +
                Base64Decryptor.decodeString(byteArrayOf(), 52) + insets.isConsumed())
        // For example, a top inset of 63 with a measured height of 0 triggers a layout, and
        // onMeasure then sets the height to 63.
        if(bounds.top != measuredHeight)
            requestLayout()
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = widthMeasureSpec.applyMeasureSpec { _, size -> size }
        val height = widthMeasureSpec.applyMeasureSpec { _, size -> size }
        // The height comes from the stored top inset whatever the spec's mode, and the width is
        // the spec's size.
        setMeasuredDimension(width, bounds.top)
    }

    companion object {
        @JvmField
        val defaultTag: String

        init {
            defaultTag = StringDecoder.decodeString(byteArrayOf(), 142)
        }
    }
}
