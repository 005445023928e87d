// Stand-in for the GDT SDK's splash ad: a fetch answers at once; shown, it is a placeholder in the container
// that ticks down five seconds and then dismisses itself.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MILLIS = 5000L;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        super(context, posId);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
            }
        });
    }

    public void fetchAndShowIn(final ViewGroup container) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
                showAd(container);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        container.removeAllViews();
        container.addView(placeholder(container.getContext(), posId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        }), new ViewGroup.LayoutParams(-1, -1));
        listener.onADPresent();
        listener.onADExposure();
        for (long left = SHOW_MILLIS; left > 0; left -= 1000) {
            final long millis = left;
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onADTick(millis);
                }
            }, SHOW_MILLIS - left);
        }
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, SHOW_MILLIS);
    }
}
