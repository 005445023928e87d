package app.ui.textsize

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.prefs.textscale.TextScaleStore
import com.qds.h.StringDecoder

/**
 * Auto-scaling controller for a [TextView] that wires it to [TextScaleStore]'s live data.
 *
 * Call [attach] to observe the scale LiveData provided by [TextScaleStore]; the size is
 * re-applied whenever the factor changes. Call [detach] to stop.
 */
class TextSizeController(
    val textView: TextView,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) {
    private var baseSize: Float = 1f

    private var unit: Int = 0

    private var scale: Float = 1f

    private val sizeObserver = Observer<Float> { size ->
        // just multiply and set
        scale = size
        textView.setTextSize(unit, baseSize * scale)
    }

    init {
        // Read the design size from XML (or fall back to the current runtime size)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize), defStyleAttr, 0).apply {
            baseSize = getDimension(0, 0f)   // px
            unit = TypedValue.COMPLEX_UNIT_PX
            recycle()
        }

        if (baseSize < 1f) {
            baseSize = textView.textSize
        }
    }

    /** Start reacting to scale updates, bound to the lifecycle owner if one is found. */
    fun attach() {
        val lifecycleOwner = findLifecycleOwner(textView.context)
        if (lifecycleOwner != null) {
            TextScaleStore.getInstance().getScaleLiveData().observe(lifecycleOwner, sizeObserver)
        } else {
            TextScaleStore.getInstance().getScaleLiveData().observeForever(sizeObserver)
        }
    }

    /** Stop reacting to live updates. */
    fun detach() {
        TextScaleStore.getInstance().getScaleLiveData().removeObserver(sizeObserver)
    }

    fun applyTextSize(unit: Int, size: Float) {
        baseSize = size
        this.unit = unit
        textView.setTextSize(unit, baseSize * scale)
    }

    fun setTextSizeSp(size: Float) {
        applyTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        var ctx = context
        if (ctx is androidx.fragment.app.FragmentActivity) return ctx
        if (ctx is ContextWrapper) {
            ctx = ctx.baseContext
            if (ctx is androidx.fragment.app.FragmentActivity) return ctx
        }
        return null
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 168)
    }
}
