package app.ui.fontscale

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

class FontScaleTextView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {
    
    private val fontScaleManager: FontScaleWidgetManager = FontScaleWidgetManager(
        this, context, attrs, defStyleAttr
    )
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            fontScaleManager.onAttachedToWindow()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            fontScaleManager.onDetachedFromWindow()
        }
    }
    
    fun setBaseTextSize(baseTextSize: Float) {
        fontScaleManager.setBaseTextSize(baseTextSize)
    }
    
    fun setBaseTextSize(unit: Int, baseTextSize: Float) {
        fontScaleManager.setBaseTextSize(unit, baseTextSize)
    }
    
    
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }
}
