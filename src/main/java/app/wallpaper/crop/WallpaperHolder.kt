/*
 * Holds a draggable drawable, an optional overlay and a click listener, all filled in through a
 * nested builder that writes into one shared instance. It can fetch the system wallpaper depending
 * on a permission check. It also works out the drawable's on-screen rectangle, which by default
 * sits against the right screen edge, vertically centred.
 */
package app.wallpaper.crop

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.util2.ScreenUtils2
import com.qds.h.StringDecoder

class WallpaperHolder private constructor() {

    // Builder pattern implementation
    class Builder(private val context: Context) {
        /**
         * Every setter writes into this one instance and build returns it unchanged, so setter
         * calls made after build still change the returned holder.
         */
        private val holder = WallpaperHolder()

        fun build(): WallpaperHolder = holder

        fun setDrawableRes(@DrawableRes resId: Int): Builder {
            holder.drawable = ContextCompat.getDrawable(context, resId)
            return this
        }

        fun setOverlayRes(@DrawableRes resId: Int): Builder {
            holder.overlay = ContextCompat.getDrawable(context, resId)
            return this
        }

        fun setClickListener(listener: View.OnClickListener): Builder {
            holder.clickListener = listener
            return this
        }
    }

    var drawable: Drawable? = null
    var overlay: Drawable? = null
    var clickListener: View.OnClickListener? = null

    fun loadSystemWallpaper(context: Context): Drawable? {
        val wallpaperManager = WallpaperManager.getInstance(context)
        // Without the permission the built-in wallpaper drawable is returned; with it, the current
        // wallpaper drawable.
        return if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decodeString(byteArrayOf(), 159)
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            wallpaperManager.builtInDrawable
        } else {
            wallpaperManager.drawable
        }
    }

    fun computeBounds(context: Context): Rect {
        val wallDrawable = drawable as? BitmapDrawable
        val screenWidth = ScreenUtils2.getScreenWidth(context)
        val screenHeight = ScreenUtils2.getScreenHeight(context)

        // A null or non-bitmap drawable gets a 128 by 128 box: on a 1080x1920 screen that is
        // Rect(952, 896, 1080, 1024). A 200x300 bitmap with empty bounds gives Rect(880, 810,
        // 1080, 1110), flush right and centred.
        return wallDrawable?.let {
            if (!it.bounds.isEmpty) it.bounds
            else Rect(
                screenWidth - (it.bitmap?.width ?: 0),
                screenHeight / 2 - (it.bitmap?.height ?: 0) / 2,
                screenWidth,
                screenHeight / 2 + (it.bitmap?.height ?: 0) / 2
            )
        } ?: Rect(screenWidth - 128, screenHeight / 2 - 64, screenWidth, screenHeight / 2 + 64)
    }
}
