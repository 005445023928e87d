package com.garberex.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

// The skip button of a splash ad: counts seconds down from 5 and tells its listener when it reaches 0.
public class CountdownView extends TextView {
    public interface CountdownListener {
        default void onTick(int secondsLeft) {
        }

        default void onFinish() {
        }
    }

    private static final int SECONDS = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountdownListener listener;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            setText("Skip " + left);
            if (listener != null) {
                listener.onTick(left);
            }
            if (left > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onFinish();
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountdownListener listener) {
        this.listener = listener;
    }

    // (Re)starts the count from the top.
    public void start2() {
        handler.removeCallbacks(tick);
        left = SECONDS;
        setText("Skip " + left);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
