/*
 * Turns a theme attribute into a color, falling back to a fixed color resource when the theme
 * gives the attribute no resource.
 */
package app.common.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.veldedex.weather.R

object ThemeColors {

    @JvmStatic
    fun resolveThemeAttribute(context: Context, @AttrRes resId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(resId, typedValue, true)
        // resourceId is 0 when the attribute is unset or resolves to a literal value instead of a
        // resource, which getThemeColorResId treats as missing.
        return typedValue.resourceId
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getThemeColorResId(context))
    }

    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        val attrId = resolveThemeAttribute(context, R.attr.j7h)
        return if (attrId == 0) R.color.mtc else attrId
    }
}
