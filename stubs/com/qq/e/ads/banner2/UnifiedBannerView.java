// Stand-in for the GDT SDK's banner view: a load answers with a placeholder banner; nothing leaves the machine.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedBannerView extends FrameLayout {
    private final Ad ad;
    private final UnifiedBannerADListener listener;
    private boolean exposed;

    private static class Ad extends LiteAbstractAD {
        Ad(Activity activity, String posId) {
            super(activity, posId);
        }

        View banner(android.content.Context context, View.OnClickListener onClick) {
            return placeholder(context, posId, onClick);
        }
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.ad = new Ad(activity, posId);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(ad.banner(getContext(), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }), new LayoutParams(-1, -1));
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    expose();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        expose();
    }

    private void expose() {
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return ad.getECPM();
    }

    public java.util.Map<String, Object> getExtraInfo() {
        return ad.getExtraInfo();
    }

    public String getApkInfoUrl() {
        return ad.getApkInfoUrl();
    }

    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        ad.sendLossNotification(price, reason, winner);
    }

    public void destroy() {
        removeAllViews();
    }
}
