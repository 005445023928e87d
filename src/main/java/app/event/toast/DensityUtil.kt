package app.event.toast

import android.content.Context
import app.ui.util2.ScreenUtils2

/** dp and sp to pixels for views that pass whole or fractional sizes (the conversion is [ScreenUtils2]'s). */
object DensityUtil {

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Int = ScreenUtils2.dpToPx(context, dp.toFloat())

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Number): Int = ScreenUtils2.spToPx(context, sp.toFloat())
}
