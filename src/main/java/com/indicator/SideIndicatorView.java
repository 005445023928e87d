package com.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** The side indicator of the weather panels' layout (R.layout.zem); ZemLayoutBinding only keeps it. */
public class SideIndicatorView extends View {
    public SideIndicatorView(Context context) {
        super(context);
    }

    public SideIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
