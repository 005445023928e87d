/*
 * Draws one day cell of a month grid for its base class. getLifeIndexAt paints a rounded square
 * behind the cell, and onDrawText paints a selection fill, an optional corner badge, the day
 * number and the festival text. Its own paints are configured once in init. The inherited day and
 * lunar paints are shared by all cells, so they are restyled on every onDrawText call. All
 * geometry comes from the inherited itemWidth, itemHeight and dayBaseline.
 */
package com.tool.calendar.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.log2.Log2 as LogUtil
import app.calendar.widget.AdDislikeListener
import app.calendar.widget.WeatherDetailBinding
import com.veldedex.weather.R
import app.event.toast.DensityUtil

class MonthView(context: Context) : WeatherDetailBinding(context) {
    private val solarTextPaint = Paint()
    private val weekTextPaint = Paint()
    private val circlePaint = Paint()
    private val schemeTextPaint = Paint()
    /**
     * This is a color resource id, not a color. Each use resolves it through the resources, and it
     * serves for selection, today and scheme highlights.
     */
    private val selectedColor = R.color.s23
    private var pointRadius = 0f
    private var pointMargin: Int
    private var textBaseline =
        0f


    init {
        solarTextPaint.textSize =
            dpToPx(context, 8f).toFloat()
        solarTextPaint.setColor(-0x1)
        solarTextPaint.isAntiAlias = true
        solarTextPaint.isFakeBoldText = true //粗体


        weekTextPaint.setColor(-0xb76201) // 蓝色
        weekTextPaint.setAntiAlias(true)
        weekTextPaint.setTextAlign(Paint.Align.CENTER)

        schemeTextPaint.setAntiAlias(true)
        schemeTextPaint.setStyle(Paint.Style.FILL)
        schemeTextPaint.setTextAlign(Paint.Align.CENTER)
        schemeTextPaint.setFakeBoldText(true) //粗体
        schemeTextPaint.setColor(-0x1)


        circlePaint.setAntiAlias(true)
        circlePaint.setStyle(Paint.Style.FILL)
        circlePaint.setColor(-0x151516)

        // With density 2.0, 7 dp becomes 14 px for the badge radius and 2 dp becomes 4 px for its
        // margin.
        pointRadius = dpToPx(
            getContext(),
            7f
        ).toFloat()
        pointMargin = dpToPx(
            getContext(),
            2f
        )
        dpToPx(
            context,
            2f
        )
        // This is the badge text baseline measured down from y + pointMargin: the radius, minus
        // the descent, plus half the font height from top to bottom, plus 1 dp. It is read once,
        // so later size changes to schemeTextPaint do not move it.
        val metrics = schemeTextPaint.fontMetrics
        textBaseline = pointRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(
            getContext(),
            1f
        )
    }
    /**
     * Draws a square of side itemWidth, centered vertically in the cell, with 8 dp corners, and
     * always returns true. For example, itemWidth 100, itemHeight 120, x 0 and y 0 give rx 50, ry
     * 60 and the rect (0, 10, 100, 110).
     */
    override fun getLifeIndexAt(canvas: Canvas, calendar: AdDislikeListener, x: Int, y: Int, hasScheme: Boolean):Boolean {
        val mItemWidth = itemWidth
        val rx = mItemWidth / 2
        val ry = y + itemHeight / 2
        val rect = RectF(
            x.toFloat(),
            (ry - rx).toFloat(),
            (x + mItemWidth).toFloat(),
            (ry - rx + mItemWidth).toFloat()
        )
        val rect2: RectF = RectF(
           x.toFloat(),
            (ry - rx).toFloat(),
            (x + mItemWidth).toFloat(),
           (ry - rx + mItemWidth).toFloat()
        )
        val paint = Paint()
        val paint2 = Paint()
        val radius =   dpToPx(getContext(), 8f)
        // Alpha is set after the color because assigning a color also replaces the paint's alpha.
        // A fraction of 0.5f yields 127 and 0.1f yields 25.
        paint.color = getResources().getColor(selectedColor)
        // Selected cells get a half-transparent fill. Other cells get an opaque 2 dp outline drawn
        // over a faint fill.
        if (calendar.isSelected) {
            paint.style = Paint.Style.FILL
            setPaintAlpha(paint, 0.5f)
        } else {
            paint.style = Paint.Style.STROKE
            setPaintAlpha(paint, 1f)
        }
        paint.strokeWidth =
                DensityUtil.dpToPx(getContext(), 2f).toFloat()
        if (!calendar.isSelected) {
            paint2.style = Paint.Style.FILL
            paint2.color = getResources().getColor(selectedColor)
            paint2.strokeWidth = DensityUtil.dpToPx(getContext(), 2f).toFloat()
            setPaintAlpha(paint2, 0.1f)
            canvas.drawRoundRect(rect2, radius.toFloat(), radius.toFloat(), paint2)
        }
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return true
    }

    override  fun onDrawText(canvas: Canvas, calendar: AdDislikeListener, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val mItemWidth = itemWidth
        val cx = x + mItemWidth / 2
        val cy = y + itemHeight / 2
        // With itemHeight 120, top is y - 20. The day number baseline is then dayBaseline + y -
        // 20, and the festival baseline is dayBaseline + y + 12, which is 32 px lower.
        val top = y - itemHeight / 6

        /****** 绘制选中日期背景  */
        if (calendar.isSelected) {
            // The square is centered on cy with side itemWidth, so it matches the bounds from
            // getLifeIndexAt.
            val rectTop =
                (cy - mItemWidth / 2).toFloat()
            val rect = RectF(
                x.toFloat(), rectTop,
                (x + mItemWidth).toFloat(), rectTop + mItemWidth
            )
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = ContextCompat.getColor(getContext(), selectedColor)
            setPaintAlpha(paint, 0.5f)
            val radius =  dpToPx(getContext(), 8f)
            canvas.drawRoundRect(
                rect, radius.toFloat(), radius
                    .toFloat(), paint
            )
        }
        if (hasScheme) { //绘制右上角标记
            LogUtil.log(
                "开始绘制上标：${calendar.lunarText} 时间是${calendar.month}月${calendar.day}日 是否属于本月${calendar.currentMonth}"
            )

            solarTextPaint.setColor(getResources().getColor(R.color.bhp))
            // Inside the current month the badge uses calendar.schemeColor. Outside it, only the
            // text "休" gets its own color, while "班" and any other text share one.
            schemeTextPaint.color = if (calendar.currentMonth) {
                calendar.schemeColor
            } else {
                if (calendar.lunarText.equals("班")) {
                    //班休标记
                    getResources().getColor(
                        R.color.i2a
                    )
                } else {
                    if (calendar.lunarText == "休") {
                        //班休标记
                        getResources().getColor(R.color.ilb)
                    } else {

                        getResources().getColor(R.color.i2a)
                    }
                }
            }

            // With pointRadius 14, pointMargin 4, x 0 and itemWidth 100, the circle center is at
            // (89, y + 18).
            canvas.drawCircle(
                (x + mItemWidth - pointMargin - pointRadius / 2), (y + pointMargin + pointRadius),
                pointRadius,
                schemeTextPaint
            )
            canvas.drawText(
                calendar.lunarText,
                (x + mItemWidth - pointMargin - pointRadius),
                (y + pointMargin) + textBaseline,
                solarTextPaint
            )
        }


        // These paints are shared by every cell, so sizes and base colors are reset on each call
        // before the today and scheme overrides. Without the reset, a today color would carry into
        // later cells.
        val context = getContext()
        mCurMonthTextPaint.setTextSize(DensityUtil.spToPx(context, 24).toFloat())
        mOtherMonthTextPaint.setTextSize(DensityUtil.spToPx(context, 24).toFloat())
        curMonthLunarPaint.setTextSize(DensityUtil.spToPx(context, 12).toFloat())
        otherMonthLunarPaint.setTextSize(DensityUtil.spToPx(context, 12).toFloat())
        mCurMonthTextPaint.setColor(resources.getColor(R.color.abx))
        mOtherMonthTextPaint.color = resources.getColor(R.color.e62)
        curMonthLunarPaint.color = resources.getColor(R.color.re_)
        otherMonthLunarPaint.color = resources.getColor(R.color.dyf)
        if (calendar.today) {
            mCurMonthTextPaint.setColor(resources.getColor(selectedColor))
            setPaintAlpha(mCurMonthTextPaint, 1f)
            mOtherMonthTextPaint.color = resources.getColor(selectedColor)
            setPaintAlpha(mOtherMonthTextPaint, 0.5f)
            curMonthLunarPaint.setColor(getResources().getColor(R.color.h82))
            otherMonthLunarPaint.setColor(getResources().getColor(R.color.x6j))
        }

        if (!TextUtils.isEmpty(calendar.schemeA)
            || !TextUtils.isEmpty(calendar.schemeB)
            || !TextUtils.isEmpty(calendar.schemeC)
        ) {
            curMonthLunarPaint.color = resources.getColor(selectedColor)
            setPaintAlpha(mCurMonthTextPaint, 1f)
            otherMonthLunarPaint.color = resources.getColor(selectedColor)
            setPaintAlpha(mOtherMonthTextPaint, 0.5f)
        }


        /***************************************绘制文本**********************************/

        val centerX = cx.toFloat()
        val dayTextBaseline = dayBaseline + top

        val lunarBaseLine = dayBaseline + y + itemHeight / 10
        val lunarText = calendar.festival


        // A true calendar.isSelected always picks the selected paints. Otherwise, a true
        // isSelected parameter uses the current-month paints whatever the month. A false parameter
        // lets calendar.currentMonth choose between the current-month and other-month paints.
        val finalLunarTextPaint: Paint
        val finalDayTextPaint: Paint
        if (isSelected) {
            finalDayTextPaint =
                if (calendar.isSelected) mSelectedDayTextPaint else mCurMonthTextPaint
            finalLunarTextPaint =
                if (calendar.isSelected) selectedLunarTextPaint else curMonthLunarPaint
        } else {
            finalDayTextPaint = if (calendar.isSelected) {
                mSelectedDayTextPaint
            } else {
                if (calendar.currentMonth) {
                    mCurMonthTextPaint
                } else {
                    mOtherMonthTextPaint
                }
            }
            finalLunarTextPaint = if (calendar.isSelected) {
                selectedLunarTextPaint
            } else {
                if (calendar.currentMonth) {
                    curMonthLunarPaint
                } else {
                    otherMonthLunarPaint
                }
            }
        }
        canvas.drawText(calendar.day.toString(), centerX, dayTextBaseline, finalDayTextPaint)
        canvas.drawText(lunarText, centerX, lunarBaseLine, finalLunarTextPaint)
    }




    override fun onPrepare() {
        val context = getContext()
        weekTextPaint.setTextSize(DensityUtil.spToPx(context, 6).toFloat())
        val d = itemWidth.coerceAtMost(itemHeight) / 11
    }

    private fun setPaintAlpha(paint: Paint, alpha: Float) {
        paint.alpha = (255 * alpha).toInt()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5 +
     * 0.5, which is 11.
     */
    private fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * This override is left empty, so it draws nothing.
     */
    override fun AdReporter(canvas: Canvas, calendar: AdDislikeListener?,x: Int, y: Int) {

    }

}
