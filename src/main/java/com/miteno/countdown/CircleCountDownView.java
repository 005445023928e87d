/*
 * Draws a filled circle, a clockwise progress ring that starts at twelve o'clock, and centered
 * text, all driven by a CountDownTimer that ticks every 50 ms. The constructor reads styled
 * attributes, then initPaints builds the paints and a StaticLayout from the starting text. start
 * and each timer tick update sweepAngle and the seconds text, then call invalidate so onDraw
 * repaints from that shared state. listener hears when counting starts and when the timer
 * finishes; stop cancels the running timer.
 */
package com.miteno.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class CircleCountDownView extends View {
    private static final String TAG = CircleCountDownView.class.getSimpleName();
    //整个填充圆的颜色
    private int fillColor;
    //画笔
    private Paint fillPaint;
    //画笔宽度
    private float ringWidth;
    //弧线颜色
    private int ringColor;
    //画圆弧的画笔
    private Paint ringPaint;
    //画笔扫过的角度
    private float sweepAngle = 0;
    //文字的颜色
    private int textColor;
    //文字的大小
    private float textSize;
    //中间的文字
    private String text;
    //写字的画笔
    private TextPaint textPaint;
    private StaticLayout mTextLayout;

    /**
     * Full countdown length in milliseconds, 5000 by default; it is the 360-degree reference for
     * sweepAngle.
     */
    private long timeLength = 5 * 1000;
    public CountDownTimer timer = null;

    private CountDownListener listener;

    public interface CountDownListener {
        void onStart();
        void onFinish2();
    }
    //圆环背景色
    private static final int DEFAULT_FILL_COLOR = 0x50555555;
    private static final int DEFAULT_RING_COLOR = 0xff6ADBFE;
    private static final float DEFAULT_STROKE_WIDTH = 5;
    private static final int DEFAULT_WHITE = 0xffffffff;
    private static final float DEFAULT_TEXT_SIZE = 50;

    private String defaultText = "";

    public CircleCountDownView(Context context) {
        this(context, null);
    }

    public CircleCountDownView(Context context,AttributeSet attributeSet){
        super(context, attributeSet);
        // The getColor, getDimension and getString calls below read by position in this array, so
        // index 0 is the first attribute listed and index 5 the last; reordering the array changes
        // which value lands in which field.
        TypedArray array = context.obtainStyledAttributes(attributeSet,
                new int[]{
                        R.attr.sbb,R.attr.jwo,R.attr.h5i,
                        R.attr.mgi,R.attr.tla,R.attr.tks
                });
        fillColor = array.getColor(0, DEFAULT_FILL_COLOR);
        ringWidth = array.getDimension(2, DEFAULT_STROKE_WIDTH);
        ringColor = array.getColor(1, DEFAULT_RING_COLOR);
        text = array.getString(3);
        // initPaints calls measureText on text, so a missing attribute falls back to defaultText
        // rather than staying null.
        if (null == text) {
            text = defaultText;
        }
        textSize = array.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = array.getColor(4, DEFAULT_WHITE);
        // Recycle only after every value has been read from the array.
        array.recycle();
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true); //抗锯齿
        fillPaint.setDither(true); //抗抖动
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL); //FILL:画实心 STROKE：画空心

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true); //抗锯齿
        textPaint.setDither(true); //抗抖动
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true); //抗锯齿
        ringPaint.setDither(true); //抗抖动
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStyle(Paint.Style.STROKE); //FILL:画实心 STROKE：画空心

        int textLength = (int) textPaint.measureText(text);
        // The layout is sized to the starting text's width and is not rebuilt when text changes
        // later, so the width and height that onMeasure and onDraw use keep following the
        // constructor's text.
        mTextLayout =  new StaticLayout(text, textPaint,textLength, Layout.Alignment.ALIGN_NORMAL,1.0F,0.0F,false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        final int widthR = Math.min(width, height);

        //绘制填充圆背景
        canvas.drawCircle(width / 2, height / 2, widthR / 2, fillPaint);

        //绘制圆弧
        RectF rectF;
        // The arc rectangle is the widthR square centered along the longer side, inset by half the
        // stroke width so the stroke stays inside the view; e.g. width 200, height 100 and
        // ringWidth 5 give left 52.5, right 147.5, top 2.5, bottom 97.5.
        if (width > height) {//宽大于高
            float left = (width / 2 - widthR / 2) + ringWidth / 2;
            float right = (width / 2 + widthR / 2) - ringWidth / 2;
            float top = 0 + ringWidth / 2;
            float bottom = height - ringWidth / 2;
            rectF = new RectF(left, top, right, bottom);
        } else {//高大于宽
            float left = 0 + ringWidth / 2;
            float right = width - ringWidth / 2;
            float top = (height / 2 - widthR / 2) + ringWidth / 2;
            float bottom = (height / 2 + widthR / 2) - ringWidth / 2;
            rectF = new RectF(left, top, right, bottom);
        }
        // Starts at -90 degrees (the top) and sweeps clockwise by sweepAngle without joining the
        // center.
        canvas.drawArc(rectF, -90, sweepAngle, false, ringPaint);

        //绘制文字
        canvas.drawText(text,width/2,height/2-textPaint.descent()+textPaint.getTextSize()/2,textPaint);

        canvas.translate(width/2,height/2 - mTextLayout.getHeight()/2);
        mTextLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Outside EXACTLY mode each side takes the text layout's size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : mTextLayout.getWidth();
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : mTextLayout.getHeight();
        setMeasuredDimension(width, height);
    }

    public void setCountDownTimerListener(CountDownListener listener){
        this.listener=listener;
    }

    /**
     * 设置结束的文字
     */
    public void setEndText(String endText){
        this.text=endText;
        // Once the end text matches, the smaller 35 size stays in effect for later draws.
        if (textPaint!=null&&!TextUtils.isEmpty(endText)&&endText.equals(Base64Decryptor.decodeString(new byte[]{}, 48))){
            // 设置结束圆环文字的字体大小
            textPaint.setTextSize(35);
        }
        invalidate();
    }

    public void setTimeLength(long milliseconds) {
        timeLength = milliseconds;
        // Integer division keeps whole seconds, so 1500 ms shows "1".
        this.text=milliseconds / 1000 +"";
        invalidate();
    }

    /**
     * onStart fires first, then any earlier timer is cancelled so only one counts at a time. A
     * positive millisInFuture presets the ring and the text; zero or less resets to an empty ring
     * and a timer that runs the full timeLength.
     */
    public void start(long millisInFuture) {
        if (null != listener) {
            listener.onStart();
        }

        if (null != timer) {
            timer.cancel();
        }

        if (millisInFuture > 0) {
            // E.g. timeLength 5000 and millisInFuture 2000 give (3000 / 5000) * 360 = 216 degrees.
            sweepAngle = (timeLength - millisInFuture) / (float) (timeLength) * 360;
            text = millisInFuture / 1000 + "";
            if (text.equals(StringDecoder.decodeString(new byte[]{}, 3)) && millisInFuture / 50 > 0){
                text = Base64Decryptor.decodeString(new byte[]{}, 45);
            }

            invalidate();
        } else {
            sweepAngle = 0;
            millisInFuture = 0;
        }

        Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 95) + timeLength + StringDecoder.decodeString(new byte[]{}, 37) + millisInFuture);

        // The timer runs for timeLength minus millisInFuture and ticks every 50 ms.
        timer = new CountDownTimer(timeLength - millisInFuture, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // E.g. timeLength 5000 and millisUntilFinished 3750 give 1250 / 5000 * 360 = 90
                // degrees, with text "3".
                sweepAngle = (timeLength - millisUntilFinished) / (float) (timeLength) * 360;
                text = millisUntilFinished / 1000 + "";
                // The replacement applies only while at least 50 ms remain.
                if (text.equals(Base64Decryptor.decodeString(new byte[]{}, 115)) && millisUntilFinished / 50 > 0){
                    text = Base64Decryptor.decodeString(new byte[]{}, 169);
                }

                invalidate();
            }

            @Override
            public void onFinish() {
                // Forces a full ring, because the last tick can arrive before 360 degrees is
                // reached.
                sweepAngle = 360;
                invalidate();
                if (null != listener) {
                    listener.onFinish2();
                }
            }
        }.start();
    }

    /**
     * Cancelling does not call onFinish2 and leaves sweepAngle and text as they were.
     */
    public void stop() {
        if (null != timer) {
            timer.cancel();
        }
    }
}
