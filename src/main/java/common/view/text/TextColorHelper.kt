package common.view.text

import android.widget.TextView

/** Text colour of the weather rows' views. */
object TextColorHelper {
    @JvmStatic
    fun applyTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}
