/*
 * Looks up colors, dimensions, strings, text and drawables by resource id through app.context's
 * resources. That property uses the stored application or falls back to AppProvider. Colors and
 * drawables are resolved with a null theme, so theme attributes are not applied.
 */
package app.resource

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.context.resources

object ResourceHelper {

    fun getColor(@ColorRes color: Int): Int {
        return ResourcesCompat.getColor(resources, color, null)
    }

    /**
     * 获取尺寸
     */
    fun getDimension2(@DimenRes id: Int): Float {
        return resources.getDimension(id)
    }

    /**
     * 获取字符串
     */
    fun getString2(@StringRes id: Int): String {
        return resources.getString(id)
    }

    fun getString3(@StringRes id: Int): String = getString2(id)

    /**
     * 获取图标
     */
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, id, null)
    }

    /**
     * 获取字符串
     */
    fun getText3(@StringRes id: Int): CharSequence {
        // Unlike getString2, this keeps any styling spans defined in the string resource.
        return resources.getText(id)
    }
}
