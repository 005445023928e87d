/*
 * Blurs images with RenderScript's intrinsic blur on a one-fifth-size copy, then hands the result
 * to ImageViews. blur is the core step, and it returns null on failure. blurWithFallback stretches
 * the small result back to the view with FIT_XY, then paints a colour over it. When blur fails, it
 * shows only the background colour.
 */
package app.blur.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import androidx.annotation.ColorInt
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor

object BlurUtils {

    private const val DOWNSCALE_FACTOR = 0.20f

    // Blurs a downscaled copy; the radius is kept within RenderScript's 0..25 range.
    fun blur(context: Context?, bitmap: Bitmap, radius: Float): Bitmap? {
        val radius_ = radius.coerceIn(0f, 25f)
        return try {
            // Example: a 1000x500 bitmap becomes 200x100, so the result is one fifth of the source
            // size.
            val width = Math.round(bitmap.width * DOWNSCALE_FACTOR)
            val height = Math.round(bitmap.height * DOWNSCALE_FACTOR)
            // A 7-pixel side rounds to 1 (7 x 0.2 = 1.4), which returns null before any
            // RenderScript work; 8 rounds to 2 and proceeds.
            if (width < 2 || height < 2) return null

            val scaled = Bitmap.createScaledBitmap(bitmap, width, height, false)
            // Copies the scaled bitmap so the output has the same size and config; the blurred
            // pixels are then copied into it.
            val output = Bitmap.createBitmap(scaled)
            val rs = RenderScript.create(context)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val inAlloc = Allocation.createFromBitmap(rs, scaled)
            val outAlloc = Allocation.createFromBitmap(rs, output)

            script.apply {
                setRadius(radius_)
                setInput(inAlloc)
                forEach(outAlloc)
            }
            outAlloc.copyTo(output)
            output
        } catch (e: Exception) {
            Log2.i(Base64Decryptor.decodeString(byteArrayOf(), 192),
                Base64Decryptor.decodeString(byteArrayOf(), 211))
            null
        }
    }

    fun blurImageView(context: Context?, view: ImageView, radius: Float) {
        blur(context, view.drawable.toBitmap(), radius)?.let { view.setImageBitmap(it) }
    }

    fun roundedDrawable(context: Context, bitmap: Bitmap, @ColorInt color: Int): Drawable {
        val paint = Paint().apply { this.color = color }
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // The corner radii are 0, so this fills the whole bitmap with the paint colour, changing
        // the passed bitmap in place.
        Canvas(bitmap).drawRoundRect(rect, 0f, 0f, paint)
        return BitmapDrawable(context.resources, bitmap)
    }

    fun blurWithFallback(context: Context, view: ImageView, radius: Float, @ColorInt color: Int) {
        val blurred = blur(context, view.drawable.toBitmap(), radius)
        if (blurred != null) {
            // FIT_XY stretches the one-fifth-size blur back over the full view.
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.setImageDrawable(roundedDrawable(context, blurred, color))
        } else {
            view.setImageBitmap(null)
            view.setBackgroundColor(color)
        }
    }

    fun Drawable.toBitmap(): Bitmap {
        // Returns the drawable's own bitmap, not a copy.
        if (this is BitmapDrawable && bitmap != null) return bitmap
        // Drawables with no intrinsic size, such as those reporting -1, are rendered into a 1x1
        // bitmap.
        val bmp = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bmp)
        // This changes the drawable's bounds as a side effect.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bmp
    }
}
