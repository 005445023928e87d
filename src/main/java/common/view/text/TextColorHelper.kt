package common.view.text

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Text colour and background of the weather rows' views. */
object TextColorHelper {
    @JvmStatic
    fun applyTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    @JvmStatic
    fun oOoooO0O(view: TextView, color: Int) = setTextColor(view, color)

    /** Text colour from a colour resource. */
    @JvmStatic
    fun setColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        setColorRes(view, colorRes)
    }

    /** Text size in sp. */
    @JvmStatic
    fun setTextSize(view: TextView, size: Int) {
        view.textSize = size.toFloat()
    }

    /** Background colour of a view (a row's container, the ad template's configured colour). */
    @JvmStatic
    fun setColor(view: View, color: Int) {
        view.setBackgroundColor(color)
    }

    /** Shows or hides a row's view (View.VISIBLE, GONE ...). */
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /** Background from a drawable resource; 0 clears it. */
    @JvmStatic
    fun setBackgroundRes(view: View, drawableRes: Int) {
        view.setBackgroundResource(drawableRes)
    }
}
