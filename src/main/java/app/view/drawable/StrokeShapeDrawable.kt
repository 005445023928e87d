/*
 * Draws a filled rectangle or rounded rectangle with an optional stroke outline, and uses separate
 * colours while pressed. Each bounds change is copied into a float rectangle that draw and
 * getOutline use; with fullyRounded set, the radius is recomputed there as half the height.
 * Pressed tracking goes through isStateful and onStateChange, and only while a pressed fill colour
 * is non-zero. The companion factories pass no Context, so they start from a 5px radius before
 * their own settings apply.
 */
package app.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import app.event.toast.DensityUtil

/**
 * 描边圆角背景
 *
 * @property fillColor 填充颜色
 * @property strokeColor 边框颜色
 * @property pressedFillColor 按压时的填充颜色
 * @property pressedStrokeColor 按压时的边框颜色
 * @property fullyRounded 圆角是否为高度的一半
 * @property cornerRadius 圆角半径
 */
class StrokeShapeDrawable(context: Context?, @ColorInt fillColor: Int) : Drawable() {

    // 背景填充颜色
    @ColorInt private var fillColor = fillColor
    // 边框颜色
    @ColorInt private var strokeColor = 0
    // 边框宽度
    private var strokeWidth = 1F
    // 是否按压状态
    private var pressed = false
    // 按压时的填充颜色
    @ColorInt private var pressedFillColor = 0
    // 按压时的边框颜色
    @ColorInt private var pressedStrokeColor = 0
    // 圆角半径是否为高度的一半
    private var fullyRounded = false
    // 圆角半径
    private var cornerRadius: Float = if (context != null) {
        // The default radius is 2sp converted to pixels; without a Context it falls back to 5px.
        DensityUtil.spToPx(context, 2).toFloat()
    } else {
        5f
    }

    // 绘图类
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 外框
    private val bounds = RectF()
    // 内边距
    private val padding = Rect()
    // 固有大小（没被拉升之前的大小）
    private val intrinsicSize = Point()

    private val pressedState = intArrayOf(android.R.attr.state_pressed)

    init {
        // FILL is the resting style; draw switches to STROKE only for the outline and then
        // restores it.
        paint.style = Paint.Style.FILL
    }


    companion object {
        @JvmStatic
        fun create(@ColorInt color: Int, radius: Float): StrokeShapeDrawable {
            return StrokeShapeDrawable(null, color).apply {
                setCornerRadius(radius)
            }
        }

        @JvmStatic
        fun createStateful(@ColorInt color: Int): StrokeShapeDrawable {
            return StrokeShapeDrawable(null, color).apply {
                // No pressed colour is set here, so the drawable only becomes stateful once
                // setPressedFillColor gives a non-zero value. The radius becomes half the height
                // at the first bounds change.
                setFullyRounded(true)
            }
        }

        @JvmStatic
        fun createRounded(radius: Float): StrokeShapeDrawable {
            return StrokeShapeDrawable(null, Color.TRANSPARENT).apply {
                setCornerRadius(radius)
            }
        }
    }

    // region setter/getter


    @ColorInt
    fun getPressedStrokeColor() = pressedStrokeColor

    @ColorInt
    fun getFillColor() = fillColor

    @ColorInt
    fun getStrokeColor() = strokeColor

    /**
     * 设置填充颜色
     */
    fun setFillColor(@ColorInt color: Int) {
        if (fillColor != color) {
            fillColor = color
            invalidateSelf()
        }
    }

    /**
     * 设置描边颜色
     */
    fun setStrokeColor(@ColorInt color: Int) {
        if (strokeColor != color) {
            strokeColor = color
            invalidateSelf()
        }
    }

    /**
     * 边框宽度
     */
    fun getStrokeWidth() = strokeWidth

    /**
     * 边框宽度
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }

    /**
     * 圆角半径
     */
    fun getCornerRadius() = cornerRadius

    /**
     * 圆角半径
     */
    fun setCornerRadius(radius: Float) {
        if (cornerRadius != radius) {
            cornerRadius = radius
            invalidateSelf() // 通知重绘
        }
    }

    /**
     * 是否圆角半径为高度的一半
     */
    fun isFullyRounded() = fullyRounded

    /**
     * 是否圆角半径为高度的一半
     */
    fun setFullyRounded(fullyRounded: Boolean) {
        // The value is only stored; the half-height radius is applied in onBoundsChange, so it
        // takes effect at the next bounds change.
        this.fullyRounded = fullyRounded
    }

    /**
     * 固有大小
     */
    fun setIntrinsicSize(suggestWidth: Int, suggestHeight: Int) {
        intrinsicSize.set(suggestWidth, suggestHeight)
        invalidateSelf() // 通知重绘
    }

    /**
     * 内边距
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        invalidateSelf() // 通知重绘
    }

    @ColorInt
    fun getPressedFillColor() = pressedFillColor

    /**
     * 按压时的填充颜色
     */
    fun setPressedFillColor(@ColorInt color: Int) {
        if (pressedFillColor != color) {
            pressedFillColor = color
            // While not pressed, the pressed colour is not drawn, so a redraw is requested only
            // during a press.
            if (pressed) {
                invalidateSelf() // 通知重绘
            }
        }
    }

    /**
     * 按压时的边框颜色
     */
    fun setPressedStrokeColor(@ColorInt color: Int) {
        if (pressedStrokeColor != color) {
            pressedStrokeColor = color
            if (pressed) {
                invalidateSelf() // 通知重绘
            }
        }
    }

    // endregion


    // region 画笔状态重写

    override fun getOpacity() = PixelFormat.TRANSLUCENT
    override fun setAlpha(alpha: Int) {
    }
    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    // endregion


    // region 改写拉升的方法

    override fun isStateful() = if (pressedFillColor != 0) true else super.isStateful()

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        // For a height of 40px this gives a radius of 20, which draws pill-shaped ends;
        // setCornerRadius invalidates only if the radius actually changed.
        if (fullyRounded) {
            // 设置圆角半径为高度的一半（圆形）
            setCornerRadius(this.bounds.height() / 2.0f)
        }
    }

    /**
     * A size of zero or less means unset, so 35px is reported instead.
     */
    override fun getIntrinsicWidth() = if (intrinsicSize.x > 0) intrinsicSize.x else 35
    override fun getIntrinsicHeight() = if (intrinsicSize.y > 0) intrinsicSize.y else 35

    override fun draw(canvas: Canvas) {
        // A pressed colour of 0 means unset and the normal colour is used; e.g. when pressed with
        // pressedFillColor 0, fillColor is drawn.
        val currentFillColor = if (pressed && pressedFillColor != 0) pressedFillColor else fillColor
        val currentStrokeColor = if (pressed && pressedStrokeColor != 0) pressedStrokeColor else strokeColor
        paint.color = currentFillColor
        // Nothing is drawn when both chosen colours are 0. A fill of 0 with a stroke still makes
        // the fill call, which paints fully transparent.
        if (paint.color == 0 && currentStrokeColor == 0) {
            return
        }

        // Here bounds is the private RectF field. Radii of 1px or less draw a plain rectangle from
        // the integer getBounds() instead.
        if (cornerRadius > 1.0f) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        } else {
            canvas.drawRect(getBounds(), paint)
        }

        if (currentStrokeColor != 0) {
            // The stroke uses the same rectangle as the fill, centred on its edge. The saved style
            // is restored so the next draw starts in FILL.
            val oldStyle = paint.style
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = currentStrokeColor
            if (cornerRadius > 1.0f) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
            } else {
                canvas.drawRect(getBounds(), paint)
            }
            paint.style = oldStyle
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline) {
        if (cornerRadius > 1.0f) {
            // The float bounds are truncated to ints, and the same 1px radius threshold as draw
            // picks rounded or plain.
            outline.setRoundRect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(), cornerRadius)
        } else {
            outline.setRect(getBounds())
        }
        outline.alpha = 1.0f
    }

    override fun getPadding(paddingRect: Rect): Boolean {
        // Custom padding is reported only when all four sides are non-zero; if any side is 0, the
        // default Drawable result is used.
        if (padding.left != 0 && padding.top != 0 && padding.right != 0 && padding.bottom != 0) {
            paddingRect.set(padding);
            return true;
        }
        return super.getPadding(paddingRect)
    }

    public override fun onStateChange(stateSet: IntArray): Boolean {
        // Pressed is recomputed from the new state, and true is returned only when it flips, so
        // the caller of setState knows the look changed. With no pressed fill colour, the state is
        // ignored and false is returned.
        if (pressedFillColor != 0) {
            val lastPressed = pressed
            pressed = StateSet.stateSetMatches(pressedState, stateSet)
            return if (lastPressed != pressed) {
                true
            } else super.onStateChange(stateSet)
        }
        return false
    }

    // endregion

}
