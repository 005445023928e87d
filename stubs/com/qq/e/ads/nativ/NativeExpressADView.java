// Stand-in for the GDT SDK's express ad view: renders a placeholder; taps count as clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final Ad ad;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final ADSize size;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;

    private static class Ad extends LiteAbstractAD {
        Ad(Context context, String posId) {
            super(context, posId);
        }

        View view(Context context, View.OnClickListener onClick) {
            return placeholder(context, posId, onClick);
        }
    }

    public interface BoundData {
        int getAdPatternType();
    }

    NativeExpressADView(Context context, String posId, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ad = new Ad(context, posId);
        this.size = size;
        this.listener = listener;
    }

    public BoundData getBoundData() {
        return new BoundData() {
            @Override
            public int getAdPatternType() {
                return 1;
            }
        };
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void render() {
        removeAllViews();
        addView(ad.view(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked(NativeExpressADView.this);
            }
        }), new LayoutParams(size.getWidth() > 0 ? size.getWidth() : -1, -2));
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public int getECPM() {
        return ad.getECPM();
    }

    public Map<String, Object> getExtraInfo() {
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
