/*
 * Keeps per-slot caches keyed by ad id: the shown view and the loaded express ad. When an ad is
 * released, both entries and the slot itself are torn down together.
 */
package app.ads.feed;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.config4.ActivityHolder;
import app.device.util.Logger2;
import app.event.toast.ViewUtil;

/**
 * 缓存广告view
 */
public class AdSlotHolder extends Placeholder {
    /**
     * 缓存广告view
     */
    public SparseArray<View> viewsById = new SparseArray<>();
    /**
     * 缓存广告
     */
    public SparseArray<TTNativeExpressAd> expressAds = new SparseArray<>();
    public int loadCount;
    public String primeRit;

    /**
     * Reads the display density from the held activity, so an activity must be available. It
     * divides the value by that density and rounds half up by adding 0.5 before truncating: 10 at
     * density 2 gives 5.5, which becomes 5.
     */
    public static int dpToPx(float dp) {
        Activity context = ActivityHolder.getInstance().getActivity();
        return (int) (dp / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void releaseAd(AdItem adSlot) {
        // The view is detached while it can still be looked up, before its map entry is dropped.
        // The slot itself is released last.
        ViewUtil.removeView(viewsById.get(adSlot.getAdId()));
        viewsById.remove(adSlot.getAdId());
        expressAds.remove(adSlot.getAdId());
        adSlot.release();

        Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 173));
    }
}
