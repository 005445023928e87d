/*
 * Handles the splash ad lifecycle for one SplashHolder and reports each stage as an AdItem event
 * tagged with the holder's placementId. A load failure or a render failure reports LOAD_FAIL and
 * removes the holder's view. On render success, the splash view replaces whatever the holder's
 * container shows, and a second listener is attached to track show, click and close. Showing sets
 * the holder's isShowing flag, and closing removes the view.
 */
package app.ads.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.strings.codec.base64.Base64Decryptor;
import app.device.util.Logger2;

/**
 * 穿山甲开屏广告回调
 */
public class SplashAdListener implements TTAdNative.CSJSplashAdListener {
    /**
     * Shared with the inner show listener; it supplies placementId, layout, containerLayout and
     * the isShowing flag.
     */
    public final SplashHolder holder;

    public SplashAdListener(SplashHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        // Load success only logs; all display work waits for onSplashRenderSuccess.
        Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 131));
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 85) + error.getCode() + Base64Decryptor.decodeString(new byte[]{}, 150) + error.getMsg());
        AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 94), AdItem.AdEventType.LOAD_FAIL, holder.placementId);
        holder.removeView();
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 109) + ad.getInteractionType());

        // RENDER_SUCCESS is reported before the layout check, so it is counted even when there is
        // no layout to show the ad in.
        AdItem.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 208), AdItem.AdEventType.RENDER_SUCCESS, holder.placementId);

        // Without a layout the view is not attached and no show listener is set, so this class
        // reports no show, click or close for the ad.
        if (holder.layout == null) {
            Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 176) + false + (holder.layout == null));
            return;
        }

        View view = ad.getSplashView();

        // Clearing first leaves the container holding only the new splash view.
        holder.containerLayout.removeAllViews();
        holder.containerLayout.addView(view);

        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 132));
                // isShowing is set here and is not reset anywhere in this listener.
                holder.isShowing = true;
                AdItem.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 178), AdItem.AdEventType.SHOW, holder.placementId);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 147));
                AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 135), AdItem.AdEventType.CLICK, holder.placementId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 139));
                // Every close type ends the splash the same way, because closeType is not
                // examined.
                holder.removeView();
            }
        });
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 116) + error.getMsg() + Base64Decryptor.decodeString(new byte[]{}, 64) + error.getCode());
        // A render failure is reported under LOAD_FAIL, the same event type as a load failure.
        AdItem.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 72), AdItem.AdEventType.LOAD_FAIL, holder.placementId);
        holder.removeView();
    }
}
