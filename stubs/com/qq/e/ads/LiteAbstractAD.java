// Stand-in for the GDT SDK's com.qq.e.ads.LiteAbstractAD: the common part of every GDT ad; nothing leaves the machine.
package com.qq.e.ads;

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

public class LiteAbstractAD {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final String posId;
    public int winPrice = -1;
    public int lossPrice = -1;
    public String lossReason;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public LiteAbstractAD(Context context, String posId) {
        this.context = context;
        this.posId = posId == null ? "" : posId;
        extraInfo.put("request_id", "gdt-" + this.posId);
    }

    // A bidding price derived from the request's placement id: the same placement always bids the same.
    public int getECPM() {
        return this.posId.isEmpty() ? -1 : Math.abs(this.posId.hashCode() % 1000) + 1;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public String getApkInfoUrl() {
        return "";
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
        lossReason = reason + ":" + winner;
    }

    public void setVideoOption(com.qq.e.ads.cfg.VideoOption option) {
    }

    // A plain placeholder for the ad: a coloured box with its placement id; a tap counts as a click.
    protected static TextView placeholder(Context context, String label, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("AD " + label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xD9));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(onClick);
        return view;
    }

    // A full-screen placeholder over the activity with a close box; returns the overlay.
    protected static FrameLayout overlay(Activity activity, String label, View.OnClickListener onClick, final Runnable onClose) {
        final FrameLayout layer = new FrameLayout(activity);
        layer.addView(placeholder(activity, label, onClick), new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layer.getParent() != null) {
                    ((ViewGroup) layer.getParent()).removeView(layer);
                }
                onClose.run();
            }
        });
        layer.addView(close, new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.END));
        activity.addContentView(layer, new ViewGroup.LayoutParams(-1, -1));
        return layer;
    }
}
