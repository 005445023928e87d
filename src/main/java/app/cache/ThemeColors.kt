/*
 * Resolves colors from the Context's theme, falling back to fixed values. resolveThemeResourceId
 * returns the resource id a theme attribute points to, or 0 when there is none. The color getters
 * pass a nonzero id to ContextCompat and otherwise parse a decoded color string.
 * getThemeColorResId instead falls back to a color resource id.
 */
package app.cache

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * Theme color helpers.
 */
object ThemeColors {

    @JvmStatic
    fun resolveThemeResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed to the final resource. An attribute
        // holding a literal value, or not defined, leaves resourceId at 0.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        val colorRes = resolveThemeResourceId(context, R.attr.j7h)
        // A zero id means no color resource, so the decoded string is parsed. Color.parseColor
        // throws IllegalArgumentException if that string is not a valid color.
        return if (colorRes != 0)
            ContextCompat.getColor(context, resolveThemeResourceId(context, R.attr.j7h))
        else
            Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(), 180))
    }

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val colorRes = resolveThemeResourceId(context, R.attr.hdz)
        return if (colorRes != 0)
            ContextCompat.getColor(context, resolveThemeResourceId(context, R.attr.hdz))
        else
            Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 111))
    }

    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        // Reads the same attribute as getThemeColor but returns the id itself, for callers that
        // need a resource reference rather than a resolved color.
        val resId = resolveThemeResourceId(context, R.attr.j7h)
        return if (resId != 0) resId else R.color.p2f
    }

    @JvmStatic
    fun getBackgroundColor(context: Context): Int {
        val colorRes = resolveThemeResourceId(context, R.attr.d63)
        // Same resolve-or-parse pattern as the other getters, using the background attribute.
        return if (colorRes != 0)
            ContextCompat.getColor(context, resolveThemeResourceId(context, R.attr.d63))
        else
            Color.parseColor(Base64Decryptor.decodeString(byteArrayOf(), 91))
    }
}
