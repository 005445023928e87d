/*
 * Rounds a bitmap's corners for Glide, each corner with its own radius given in dp. The
 * constructor turns the four dp values into pixels using the screen density. transform paints the
 * source through a BitmapShader clipped to a rounded-rectangle Path on a pooled bitmap. equals,
 * hashCode and updateDiskCacheKey let Glide treat instances with the same radii as one
 * transformation in its caches.
 */
package app.imageloader.binding.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.strings.codec.base64.Base64Decryptor
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class RoundedCornersTransformation2(
    context: Context,
    topLeft: Float = 0f,
    bottomLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f
) : BitmapTransformation() {

    /**
     * Inside property initializers the constructor arguments shadow the properties, so this key
     * holds the dp values, not the pixel radii below.
     */
    private val ID_ALLS: String =
        Base64Decryptor.decode(byteArrayOf(), 7) + topLeft + topRight + bottomLeft + bottomRight

    /**
     * Pixel radii, taken from the dp arguments by dipToPx.
     */
    private val topLeft: Float = dipToPx(context, topLeft).toFloat()
    private val topRight: Float = dipToPx(context, topRight).toFloat()
    private val bottomLeft: Float = dipToPx(context, bottomLeft).toFloat()
    private val bottomRight: Float = dipToPx(context, bottomRight).toFloat()
    private val ID_BYTES: ByteArray = ID_ALLS.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation2 && topLeft == other.topLeft && topRight == other.topRight && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        return ID_ALLS.hashCode() + topLeft.hashCode() + topRight.hashCode() + bottomLeft.hashCode() + bottomRight.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel; e.g. 8 dp at
     * density 2.75 gives 22 + 0.5 = 22.5, truncated to 22.
     */
    fun dipToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }


    /**
     * Ignores outWidth and outHeight, so the result keeps the source's size. Pixels outside the
     * rounded path stay transparent, because Glide's pool hands out bitmaps with only transparent
     * pixels.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        //从池中获取Bitmap，Config为ARGB_8888 会在每个像素上使用4个字节
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]

        //设置 Bitmap的是否包含alpha值
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()

        //开启抗锯齿
        paint.isAntiAlias = true

        //设置着色器 shader是一种封装了渲染算法的对象,它定义了如何在屏幕上渲染图块,图形和路径
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Path.addRoundRect reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Each pair repeats one value, so every corner is a circular arc, and a zero
        // pair leaves that corner square.
        val radius = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        val path = Path()
        //向Path添加圆角矩形
        path.addRoundRect(rectF, radius, Path.Direction.CW)

        // 绘制路径
        canvas.drawPath(path, paint)
        return bitmap
    }
}
