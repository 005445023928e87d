// Stand-in for the Pangle SDK's client-bidding side of every ad (price in the media extra info, win/loss notices) and its placeholder views; nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TTClientBidding {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final AdSlot slot;
    private final Map<String, Object> extraInfo = new HashMap<>();
    public Double winPrice;
    public Double lossPrice;
    public String lossReason;

    TTClientBidding(AdSlot slot) {
        this.slot = slot;
        String code = slot.getCodeId() == null ? "" : slot.getCodeId();
        extraInfo.put("request_id", "csj-" + code);
        // A bidding price derived from the placement id: the same placement always bids the same.
        extraInfo.put("price", code.isEmpty() ? 0 : Math.abs(code.hashCode() % 1000) + 1);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo;
    }

    public void win(Double price) {
        winPrice = price;
    }

    public void loss(Double price, String reason, String winner) {
        lossPrice = price;
        lossReason = reason + ":" + winner;
    }

    public int getInteractionType() {
        return 4;
    }

    // A plain placeholder for the ad: a coloured box with its placement id; a tap counts as a click.
    static TextView placeholder(Context context, String code, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("AD " + code);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x8F, 0x5A));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    // The placeholder with a close box "X" in its corner.
    static FrameLayout closable(Context context, String code, View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout layer = new FrameLayout(context);
        layer.addView(placeholder(context, code, onClick), new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(onClose);
        layer.addView(close, new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        return layer;
    }

    // Runs the action once the view is on screen (after the caller's current step, so listeners set then hear it).
    static void onShown(View view, final Runnable action) {
        if (view.isAttachedToWindow()) {
            MAIN.post(action);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(action);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    // A full-screen placeholder over the activity; the close box removes it and runs onClose.
    static void overlay(Activity activity, String code, View.OnClickListener onClick, final Runnable onClose) {
        final FrameLayout[] layer = new FrameLayout[1];
        layer[0] = closable(activity, code, onClick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layer[0].getParent() != null) {
                    ((ViewGroup) layer[0].getParent()).removeView(layer[0]);
                }
                onClose.run();
            }
        });
        activity.addContentView(layer[0], new ViewGroup.LayoutParams(-1, -1));
    }
}
