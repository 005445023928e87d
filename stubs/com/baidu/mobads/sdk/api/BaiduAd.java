// Stand-in for the common part of the Baidu SDK's ads: price from the placement, bidding results, a placeholder view.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

public class BaiduAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity resumed;

    protected final Context context;
    protected final String posId;
    public LinkedHashMap<String, Object> winInfo;
    public LinkedHashMap<String, Object> lossInfo;

    protected BaiduAd(Context context, String posId) {
        this.context = context;
        this.posId = posId == null ? "" : posId;
        track(context);
    }

    // The SDK shows full-screen ads over the app's resumed activity: it watches the activities of the app.
    private static void track(Context context) {
        if (context == null || !(context.getApplicationContext() instanceof Application) || resumed != null) {
            return;
        }
        if (context instanceof Activity) {
            resumed = (Activity) context;
        }
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }
        });
    }

    protected Activity activity() {
        return context instanceof Activity ? (Activity) context : resumed;
    }

    // A bidding price level derived from the placement: the same placement always bids the same; "" without one.
    public String getECPMLevel() {
        return posId.isEmpty() ? "" : String.valueOf(Math.abs(posId.hashCode() % 1000) + 1);
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, Object listener) {
        winInfo = info;
    }

    public void biddingFail(LinkedHashMap<String, Object> info, Object listener) {
        lossInfo = info;
    }

    // A plain placeholder for the ad: a coloured box with its placement id; a tap counts as a click.
    protected TextView placeholder(Context context, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("AD " + posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xD9));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    // The placeholder with a close box over a container (the activity's content when none); the box removes it.
    protected FrameLayout overlay(ViewGroup parent, View.OnClickListener onClick, final Runnable onClose) {
        Context host = parent != null ? parent.getContext() : activity();
        final FrameLayout layer = new FrameLayout(host);
        layer.addView(placeholder(host, onClick), new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(host);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (layer.getParent() != null) {
                    ((ViewGroup) layer.getParent()).removeView(layer);
                }
                onClose.run();
            }
        });
        layer.addView(close, new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        if (parent != null) {
            parent.addView(layer, new ViewGroup.LayoutParams(-1, -1));
        } else {
            activity().addContentView(layer, new ViewGroup.LayoutParams(-1, -1));
        }
        return layer;
    }
}
