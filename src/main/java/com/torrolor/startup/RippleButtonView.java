/*
 * Builds an animated button as a RelativeLayout. It holds a coloured button shape, two pulsing
 * shapes of the same size behind it, a centred text label and three small images with repeating
 * keyframe animations. Children are created in the constructor, but sizing and animation wait for
 * the first onMeasure that reports exact, non-zero width and height. layoutAndStart then sizes
 * every child from those numbers, collects five repeating AnimatorSets in animators and starts
 * them. onDetachedFromWindow cancels and clears that list; laidOut stays true afterwards, so a
 * later measure does not restart them.
 */
package com.torrolor.startup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberex.weatherview.RoundCornerImageView;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;
import app.ui.util2.ScreenUtils2;

public class RippleButtonView extends RelativeLayout {

    private RoundCornerImageView rippleCircle1;
    private RoundCornerImageView rippleCircle2;
    private RoundCornerImageView buttonCircle;
    private TextView buttonView;

    private ImageView ripple1;
    private ImageView ripple2;
    private ImageView ripple3;

    // Save animators to cancel them in onDetachedFromWindow
    private List<AnimatorSet> animators = new ArrayList<>();

    // Measured width and height
    private int width;
    /**
     * Both sizes stay 0 while their measure mode is not EXACTLY, which keeps layoutAndStart from
     * running.
     */
    private int height;

    // Flag so the pulse animations are started only after layout has caused
    // width and height to be set i.e. onMeasure
    private boolean laidOut;

    public RippleButtonView(Context context) {
        this(context, null);
    }

    public RippleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        rippleCircle1 = new RoundCornerImageView(getContext());
        rippleCircle2 = new RoundCornerImageView(getContext());
        buttonCircle = new RoundCornerImageView(getContext());
        buttonView = new TextView(getContext());

        ripple1 = new ImageView(getContext());
        ripple2 = new ImageView(getContext());
        ripple3 = new ImageView(getContext());

        // Add order sets drawing order: the pulse shapes are under the button shape, the label is
        // above it, and the images are on top.
        addView(rippleCircle1);
        addView(rippleCircle2);
        addView(buttonCircle);
        addView(buttonView);

        addView(ripple1);
        addView(ripple2);
        addView(ripple3);

        buttonView.setBackgroundColor(Color.TRANSPARENT);//颜色透明
        buttonView.setId(R.id.jvd);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTypeface(Typeface.DEFAULT_BOLD);
        buttonView.setTextColor(Color.WHITE);
        buttonView.setTextSize(ScreenUtils2.dpToPx(getContext(), 9f));
    }

    /**
     * Parameters are the button size computed in onMeasure. this.width and this.height still hold
     * the whole view's size, and the helpers use both.
     */
    private void layoutAndStart(int width, int height) {
        // In this subclass we don't leave the width and height of the circles
        // to the xml but we set them here.

        // Button circle
        sizeCircle(buttonCircle, width, height);

        // Each pulse shape starts at the button's exact size and centre. The second one starts
        // 1000 ms later, half of the 2000 ms cycle, so the two pulses alternate.
        sizeCircle(rippleCircle1, width, height);
        animators.add(createPulseAnimator(rippleCircle1, 0, width, height));

        sizeCircle(rippleCircle2, width, height);
        animators.add(createPulseAnimator(rippleCircle2, CIRCLE_ANIM_BEGIN_DELAY, width, height));

        // The cast holds because addView gave each child this layout's default
        // RelativeLayout.LayoutParams.
        LayoutParams textParams = (LayoutParams) buttonView.getLayoutParams();
        textParams.height = height;
        textParams.width = width;
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        buttonView.setLayoutParams(textParams);

        //   光波样子
        ripple1.setImageResource(R.drawable.k0d);
        ripple2.setImageResource(R.drawable.k0d);
        ripple3.setImageResource(R.drawable.k0d);

        //   定义三个光波的位置
        positionRippleImage(ripple1, 0, width, height);
        // Delays of 0, 400 and 800 ms stagger the three images within their 2000 ms cycle.
        positionRippleImage(ripple2, 400, width, height);
        positionRippleImage(ripple3, 800, width, height);

        // The list now holds five sets, the two pulses and the three image sets added by
        // positionRippleImage, so all of them start together.
        for (AnimatorSet animator : animators) {
            animator.start();
        }
    }

    private final static int CIRCLE_DURATION = 2000;
    private final static int ripple_duration = 2000;
    private final static int CIRCLE_ANIM_BEGIN_DELAY = 1000;

    private AnimatorSet createPulseAnimator(RoundCornerImageView view, long delay, int width, int height) {
        AnimatorSet aniSet = new AnimatorSet();

        // rippleHeight is two thirds of the gap between view height and button height, and S1 and
        // S2 grow each axis by that many pixels. View height 150 and a 480 x 100 button give
        // rippleHeight 33, S1 = 513 / 480 ≈ 1.069 and S2 = 133 / 100 = 1.33. The middle keyframe
        // covers two thirds of the growth.
        int rippleHeight = (this.height - height) * 2 / 3;
        float S1 = (width + rippleHeight) * 1.0f / width;
        float S2 = (height + rippleHeight) * 1.0f / height;
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 2), 1.0f, (S1 - 1) * 2 / 3f + 1, S1);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 112), 1.0f, (S2 - 1) * 2 / 3f + 1, S2);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 185), 1f, 0.7f, 0.0f);

        // Repeat is set on each child animator, which keeps the set running; the set's start delay
        // applies only before the first run.
        scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);

        aniSet.setDuration(CIRCLE_DURATION);
        aniSet.setStartDelay(delay);
        aniSet.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);
        return aniSet;
    }

    private AnimatorSet createRippleAnimator(View view, long delay, int width) {
        AnimatorSet aniSet = new AnimatorSet();
        // Builds 40 distance keyframes ending at width. There are 35 evenly spaced values up to
        // 34/35 of (width - segment), then 5 steps of segment / 5, so movement slows over the last
        // thirtieth. With width 300: segment 10, ele ≈ 8.29, entry 34 ≈ 281.7, then 292, 294, 296,
        // 298, 300.
        int rangepx = 30;//区间总段数
        float length = width;//平移总长度
        float segment = length / rangepx;//每段长度
        int rangepx0 = 35;//前面多少段区间
        float ele = (rangepx - 1) * segment / rangepx0;//每段距离(前段）
        // Size 40 equals rangepx0 + 5, so the two loops fill every slot.
        float[] ripple = new float[rangepx + 10];
        for (int i = 0; i < rangepx0; i++) {
            ripple[i] = i * ele;
        }
        float range0 = segment / 5;//每段距离(后段）
        int jj = 1;
        for (int j = rangepx0; j < rangepx0 + 5; j++) {
            ripple[j] = jj * range0 + (length - segment);//区段过度公式
            jj++;
        }
        ObjectAnimator rippleImageAnim = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 164), ripple);
        // These 40 keyframes rise from 0 to 1 over the first 11, hold 1, then fall by 1/24 per
        // keyframe to 0. ObjectAnimator spaces keyframes evenly over the 2000 ms duration.
        ObjectAnimator rippleAlphaAnim = ObjectAnimator.ofFloat(view, StringDecoder.decodeString(new byte[]{}, 163),
                0f, 0.15f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1f, 0.9583333333333334f, 0.9166666666666667f, 0.875f, 0.8333333333333334f, 0.7916666666666667f, 0.75f, 0.7083333333333334f, 0.6666666666666667f, 0.625f, 0.5833333333333334f, 0.5416666666666667f, 0.5f, 0.4583333333333333f, 0.4166666666666667f, 0.375f, 0.3333333333333333f, 0.2916666666666667f, 0.25f, 0.20833333333333334f, 0.16666666666666666f, 0.125f, 0.08333333333333333f, 0.041666666666666664f, 0.0f);

        rippleImageAnim.setRepeatCount(ValueAnimator.INFINITE);
        rippleAlphaAnim.setRepeatCount(ValueAnimator.INFINITE);

        aniSet.setDuration(ripple_duration);
        aniSet.setStartDelay(delay);
        aniSet.play(rippleImageAnim).with(rippleAlphaAnim);
        return aniSet;
    }

    private void sizeCircle(RoundCornerImageView circle, int width, int height) {
        LayoutParams layoutParams = (LayoutParams) circle.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        circle.setLayoutParams(layoutParams);
        circle.setRadius(height / 2);
    }

    private void positionRippleImage(ImageView ripple, long delay, int width, int height) {
        int alphaLength = ScreenUtils2.dpToPx(getContext(), 10);
        // Each image is a square one fifth of the button height.
        LayoutParams params = new LayoutParams(height / 5, height / 5);
        // Margin from the right edge: a 600 px view with a 480 x 100 button gives (600 - 240) / 2
        // - 25 = 155 px.
        params.rightMargin = (this.width - width / 2) / 2 - height / 4;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        ripple.setLayoutParams(params);
        // The travel distance is that margin minus the gap between view and button edges, minus
        // alphaLength: 155 - 60 = 95 px, less the pixel value of 10 dp.
        animators.add(createRippleAnimator(ripple, delay, params.rightMargin - (this.width - width) / 2 - alphaLength));
    }

    public TextView getButtonView() {
        return buttonView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Any exception while cancelling is swallowed so that detaching completes. Clearing drops
        // the references to the started sets.
        try {
            for (AnimatorSet animator : animators)
                animator.cancel();
            animators.clear();
        } catch (Exception e) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Sizes come only from EXACTLY specs. Under AT_MOST or UNSPECIFIED the field keeps its old
        // value, which is 0 on the first measure.
        if (widthMode == MeasureSpec.EXACTLY) {
            //确切的数值或MATCH_PARENT, 最大占用可用空间.
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        // Runs once. The button is two thirds of the view height and at most five times that wide,
        // capped at four fifths of the view width: a 600 x 150 view gives s = 100 and width
        // min(500, 480) = 480.
        if (!laidOut && width > 0 && height > 0) {
            laidOut = true;
            int s = height * 2 / 3;
            // Start animations for the pulse effect
            layoutAndStart(Math.min(s * 5, width * 4 / 5), s);
        }
    }

    public void setButtonColor(int color) {
        // 圆形内部颜色
        Drawable myDrawable = new ColorDrawable(color);
        buttonCircle.setImageDrawable(myDrawable);
    }

    public void setRipplesColor(int color) {
        // 外层光圈颜色
        Drawable myDrawable = new ColorDrawable(color);
        // Both pulse shapes share one drawable instance.
        rippleCircle1.setImageDrawable(myDrawable);
        rippleCircle2.setImageDrawable(myDrawable);
    }
}
