/*
 * Fills a solid rectangle that is the drawable's bounds shrunk inward by four per-side insets. It
 * reports the width and height given at construction as its intrinsic size, and the single-size
 * constructor gives a square. Nothing is drawn while the colour is transparent, and alpha and
 * colour filters are ignored.
 */
package app.view.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * 矩形、实色、有间距的Drawable
 */
class InsetRectDrawable(private val width: Int, private val height: Int) : Drawable() {

    // region 字段

    @ColorInt
    private var color: Int = Color.TRANSPARENT
    private var leftInset: Int = 0
    private var topInset: Int = 0
    private var rightInset: Int = 0
    private var bottomInset: Int = 0

    /**
     * 初始化Drawable
     */
    constructor(size: Int) : this(size, size)


    /**
     * 绘图类
     */
    private val paint: Paint by lazy { Paint() }

    /**
     * 变换缓冲区域
     */
    private val tempRect by lazy { Rect() }

    @ColorInt
    fun getColor() = color

    /**
     * 设置颜色
     */
    fun setColor(@ColorInt color: Int) {
        // This does not request a redraw; the new colour shows up on the next draw.
        this.color = color
    }

    /**
     * 设置边距（左上右下）
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        this.leftInset = left
        this.topInset = top
        this.rightInset = right
        this.bottomInset = bottom
    }

    // endregion


    // region Drawable

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    override fun getIntrinsicWidth(): Int {
        return width
    }

    override fun setAlpha(alpha: Int) {}

    override fun draw(canvas: Canvas) {
        if (color != Color.TRANSPARENT) {
            paint.color = color
            // The copy goes into the reused tempRect so the drawable's own bounds stay unchanged;
            // e.g. bounds (0,0,100,50) with insets 10,5,10,5 give (10,5,90,45).
            tempRect.set(bounds)
            tempRect.left += leftInset
            tempRect.top += topInset
            tempRect.right -= rightInset
            tempRect.bottom -= bottomInset
            canvas.drawRect(tempRect, paint)
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    // endregion


}
