/*
 * Decodes raw image bytes into a BitmapDrawable scaled for the current screen density, and returns
 * null when any step throws.
 */
package app.resource

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import java.io.ByteArrayInputStream

object BitmapDecoder {
     fun decodeDrawable(context: Context, bm: ByteArray): Drawable? {
        var drawable: BitmapDrawable? = null
        var byteArrayInputStream: ByteArrayInputStream? = null
        try {
            byteArrayInputStream = ByteArrayInputStream(bm)
            val options = BitmapFactory.Options()
            // The bytes are treated as xxhdpi (480 dpi) source, so on a 240 dpi screen the bitmap
            // is decoded at half its stored size.
            options.inDensity = DisplayMetrics.DENSITY_XXHIGH
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
            val decodeStream = BitmapFactory.decodeStream(byteArrayInputStream, null, options)
            // When decodeStream returns a null bitmap, a non-null drawable is still built around
            // it; null comes back only on a thrown error.
            drawable = BitmapDrawable(context.resources, decodeStream)
        }  catch (e: Throwable) {
           e.printStackTrace()
        } finally {
            // Runs after both success and failure, and a failing close is only logged.
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close()
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
        }
        return drawable
    }

}
