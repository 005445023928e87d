/*
 * TextView whose text size is handled by a TextSizeController built from the same attributes. The
 * controller is attached and detached together with the window, except in edit mode. The selected
 * state switches the text style between bold and normal.
 */
package app.ui.fontscale

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.textsize.TextSizeController

class FontScaleTextView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {
    
    private val fontScaleManager: TextSizeController = TextSizeController(
        this, context, attrs, defStyleAttr
    )
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview the controller is never attached or detached.
        if (!isInEditMode) {
            fontScaleManager.attach()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            fontScaleManager.detach()
        }
    }
    
    /**
     * This form passes the value to setTextSizeSp, so it is treated as sp. The two-argument form
     * takes an explicit unit.
     */
    fun setBaseTextSize(baseTextSize: Float) {
        fontScaleManager.setTextSizeSp(baseTextSize)
    }
    
    fun setBaseTextSize(unit: Int, baseTextSize: Float) {
        fontScaleManager.applyTextSize(unit, baseTextSize)
    }
    
    
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Uses the current typeface as the base, so selection changes only the style.
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }
}
