package com.lorronex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A frame that keeps the ratio (width / height) of the media it holds: with orientation 0 its height follows its
// width, otherwise its width follows its height.
public class RatioFrameLayout extends FrameLayout {
    private float ratio;
    private int orientation;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setScreenOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            if (orientation == 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else if (orientation != 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int width = (int) (MeasureSpec.getSize(heightMeasureSpec) * ratio);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
