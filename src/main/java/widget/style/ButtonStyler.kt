package widget.style

import android.view.View

/** Applies a configured style to a button: the style is the drawable resource of its background. */
object ButtonStyler {
    fun applyStyle(view: View, style: Int) {
        view.setBackgroundResource(style)
    }
}
