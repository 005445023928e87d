/*
 * A horizontal row of three text views (label, main text and end text), inflated from a layout and
 * styled from XML attributes. The constructor reads the three strings plus sizes and colors from
 * one styled-attribute array. The properties and setters then change the same child views later.
 * Which view each field holds depends only on the order of the layout's children.
 */
package app.weather.icons

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.veldedex.weather.R
import common.view.text.TextColorHelper

class InfoRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val labelView: TextView
    val textView: TextView
    val endView: TextView

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    var label: CharSequence?
        get() = labelView.text
        set(value) {
            labelView.text = value
        }

    var end: CharSequence?
        get() = endView.text
        set(value) {
            endView.text = value
        }

    init {
        // Inflating into this attaches the layout's children directly. The getChildAt calls below
        // therefore need the first three children to be TextViews in label, text, end order, or
        // the casts throw.
        inflate(context, R.layout.tle, this)
        orientation = HORIZONTAL

        labelView = getChildAt(0) as TextView
        textView = getChildAt(1) as TextView
        endView = getChildAt(2) as TextView

        // Each index passed to getText, getDimension and getColorStateList below is a position in
        // this array. For example, 0 is android:text and 4 is R.attr.ip4.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.text,
                R.attr.x8g,
                R.attr.l4r,
                R.attr.n88,
                R.attr.ip4,
                R.attr.lmo,
                R.attr.m8k,
                R.attr.u3i,
                R.attr.tyi
            )
        )
        text = array.getText(0)
        label = array.getText(4)
        val endText = array.getText(1)
        end = endText

        // A dimension of 0 means the attribute is absent, so the view keeps its layout size.
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX. Indices 8 and 7 style
        // textView, the middle view.
        val endSize = array.getDimension(8, 0f)
        val endColor = array.getColorStateList(7)
        if (endSize != 0f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize)
        }
        if (endColor != null) {
            textView.setTextColor(endColor)
        }

        val labelSize = array.getDimension(6, 0f)
        val labelColor = array.getColorStateList(5)
        if (labelSize != 0f) {
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
        }
        if (labelColor != null) {
            labelView.setTextColor(labelColor)
        }

        // Indices 3 and 2 style endView.
        val valueSize = array.getDimension(3, 0f)
        val valueColor = array.getColorStateList(2)
        if (valueSize != 0f) {
            endView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize)
        }
        if (valueColor != null) {
            endView.setTextColor(valueColor)
        }
        // The array goes back to the pool here, so every attribute read must come before this
        // call.
        array.recycle()
    }

    fun setTextColor(color: Int) {
        TextColorHelper.applyTextColor(textView, color)
    }

    fun setTextSize(size: Float) {
        // This setter takes scaled pixels, unlike the pixel sizes applied in the constructor.
        textView.textSize = size
    }


    fun setEndColor(color: Int) {
        TextColorHelper.applyTextColor(endView, color)
    }

    fun setEndSize(size: Float) {
        endView.textSize = size
    }
}
