package com.torrolor.startup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** A card of the detail layout (R.layout.oem) holding one value's views; DetailBinding keeps two of them. */
public class ValueCardView extends FrameLayout {
    public ValueCardView(Context context) {
        super(context);
    }

    public ValueCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
