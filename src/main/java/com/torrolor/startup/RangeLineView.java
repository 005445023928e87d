/*
 * Draws one point of a line chart. The view maps currentValue to a y pixel, with maxValue at the
 * top and minValue at the bottom, and marks it with a dot at the horizontal centre. It also runs a
 * line from each side edge to that dot. computeScale turns the measured size and the min/max range
 * into pixels per unit; onMeasure and the min/max setters call it, and draw uses the result to
 * place every point. Each side line meets its edge at the height of the average of currentValue
 * and lastValue (left) or nextValue (right), so views placed side by side with matching values
 * join at the same edge height.
 */
package com.torrolor.startup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.qds.h.StringDecoder;

import app.log2.Log2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class RangeLineView extends View {
    private int minValue;
    private int maxValue;
    private Paint paint;
    private int height;     //    高度
    private int padding; //    上下间距
    private int width;      //    宽度
    private float scale;    //    每单位数值对应的高度
    /**
     * The setters for these neighbour values and for the line flags do not invalidate, so a change
     * shows only on the next redraw.
     */
    private int lastValue;
    private int currentValue;
    private int nextValue;
    /**
     * Pixel y of currentValue. It is recomputed at the start of every draw and used by both the
     * lines and the dot.
     */
    private int yPos;

    private boolean drawLeftLine = true;
    private boolean drawRightLine = true;

    private int color;

    private int centerX;

    public RangeLineView(Context context) {
        super(context);
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // format it recognises.
        color = Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 33));
        initPaint();
    }

    public RangeLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        color = Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 55));
        initPaint();
    }

    public RangeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = Color.parseColor(StringDecoder.decodeString(new byte[]{}, 195));
        initPaint();
    }

    //dp转px
    private int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: at density 2.75,
        // 5dp gives 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void computeScale() {
        paint.setTextSize(40); // 设置字体大小
        paint.getFontMetrics(); // 获取字体参数

        padding = dpToPx(5);   //   上下padding为5dp
        // Measured size is 0 before the first measure pass, so a scale computed from the setters
        // is replaced when onMeasure calls this again.
        height = getMeasuredHeight();
        width = getMeasuredWidth();

        centerX = width / 2;

        // Equal bounds would divide by zero, so scale 0 puts every value at y = padding. Otherwise
        // the inner height is spread over the range: height 200, padding 10, max 30 and min 10
        // give 180 / 20 = 9 px per unit, so 30 maps to 10 and 10 maps to 190.
        if (maxValue == minValue) {
            scale = 0;
        } else
            scale = (height - padding * 2) / (float) (maxValue - minValue);

        Log2.alert(StringDecoder.decodeString(new byte[]{}, 202) + height
                + Base64Decryptor.decodeString(new byte[]{}, 44) + padding
                + StringDecoder.decodeString(new byte[]{}, 47) + maxValue
                + StringDecoder.decodeString(new byte[]{}, 242) + minValue
                + StringDecoder.decodeString(new byte[]{}, 153) + scale);
    }

    private void drawLines(Canvas canvas) {
        paint.setColor(color);
        paint.setStrokeWidth(dpToPx(2)); // 设置画笔粗细
        if (drawLeftLine) {
            Log2.alert(Base64Decryptor.decodeString(new byte[]{}, 110) + currentValue + StringDecoder.decodeString(new byte[]{}, 217) + lastValue + StringDecoder.decodeString(new byte[]{}, 55) + maxValue + Base64Decryptor.decodeString(new byte[]{}, 63) + minValue + StringDecoder.decodeString(new byte[]{}, 1) + scale + StringDecoder.decodeString(new byte[]{}, 102) + padding);
            float currentX = -10;
            // The left end height is the average of currentValue and lastValue, mapped like yPos.
            // With scale 9, padding 10, max 30, current 20 and last 10, the average 15 gives (30 -
            // 15) * 9 + 10 = 145.
            float currentY = (maxValue - (currentValue + lastValue) / 2f) * scale + padding;
            float startX0, startY0;
            float stopX0, stopY0;

            //   过(0, currentY)与(centerX, yPos)两点的直线
            float k2 = (currentY - yPos) * 1.0f / (0 - centerX);
            // b2 reduces to currentY, the intercept at x = 0. The line starts 10 px left of the
            // edge, along its own slope, so it reaches the edge with no gap. For example, centerX
            // 50, yPos 100 and currentY 60 give k2 = -40 / -50 = 0.8, a start at (-10, 52), and a
            // pass through (0, 60).
            float b2 = (yPos * 0 - centerX * currentY) * 1.0f / (0 - centerX);
            startX0 = currentX;
            startY0 = k2 * currentX + b2;
            stopX0 = centerX;
            stopY0 = yPos;
            canvas.drawLine(startX0,//
                    startY0,//
                    stopX0,//
                    stopY0,//
                    paint);
        }

        if (drawRightLine) {
            Log2.alert(StringDecoder.decodeString(new byte[]{}, 178) + currentValue + Base64Decryptor.decodeString(new byte[]{}, 113) + nextValue + StringDecoder.decodeString(new byte[]{}, 173) + maxValue + StringDecoder.decodeString(new byte[]{}, 42) + minValue + Base64Decryptor.decodeString(new byte[]{}, 238) + scale + Base64Decryptor.decodeString(new byte[]{}, 48) + padding);
            // The right line mirrors the left one: its end lies 10 px past the right edge, on the
            // line through the dot and (width, the mapped average of currentValue and nextValue).
            float currentX = width + 10;
            float currentY = (maxValue - (currentValue + nextValue) / 2f) * scale + padding;
            float startX0, startY0;
            float stopX0, stopY0;

            //   过(centerX, yPos)与(width, currentY)两点的直线
            float k1 = (currentY - yPos) * 1.0f / (width - centerX);
            // b1 is chosen so that k1 * width + b1 equals currentY, which keeps the right-edge
            // height exact.
            float b1 = (centerX * currentY - width * yPos) * 1.0f / (centerX - width);

            startX0 = currentX;
            startY0 = k1 * currentX + b1;
            stopX0 = centerX;
            stopY0 = yPos;
            canvas.drawLine(stopX0,//
                    stopY0,//
                    startX0,//
                    startY0,//
                    paint);
        }
    }

    private void drawValueText(Canvas canvas) {
        paint.setTextSize(40); // 设置字体大小
        paint.setColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 132)));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        String str = StringBuilderHelper.buildString(new StringBuilder(), currentValue, "");
        canvas.drawText(str, width / 2, (float) yPos - (Math.abs(fontMetrics.ascent) + fontMetrics.descent) / 3, paint);
    }

    private void drawIndicator(Canvas canvas) {
        // The dot is drawn after the lines, so it covers their meeting point. Colour, path effect
        // and style are set again because drawLines left its own settings on the shared paint.
        paint.setColor(color);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dpToPx(10)); // 设置画笔粗细
        paint.setStyle(Paint.Style.FILL);
        // The radius is a fixed 10 px and is not converted from dp.
        canvas.drawCircle(centerX, yPos, 10, paint);  //在当前值的位置画一个点
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // y is derived from the fields on every frame, so a new currentValue only needs the
        // invalidate that setCurrentValue issues.
        yPos = (int) ((maxValue - currentValue) * scale + padding);

        //   绘制两边的线条
        drawLines(canvas);

        //   绘制当前点
        drawIndicator(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    //测量view大小
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes the scale from the size just measured, so the chart spans whatever height the
        // parent grants.
        computeScale();
    }

    public void setCurrentColor(String color) {
        // The string is parsed at once, so a bad colour string throws here. The new colour appears
        // only at the next redraw.
        this.color = Color.parseColor(color);
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    public void setDrawLeftLine(boolean drawLeftLine) {
        this.drawLeftLine = drawLeftLine;
    }

    public void setDrawRightLine(boolean drawRightLine) {
        this.drawRightLine = drawRightLine;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        computeScale();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        computeScale();
    }

    public void setNextValue(int nextValue) {
        this.nextValue = nextValue;
    }

    public void setlastValue(int lastValue) {
        this.lastValue = lastValue;
    }
}
