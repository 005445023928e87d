/*
 * Reports the result of a bidding round for a cached full-screen video ad back to the loader's
 * shared cache. A loss reports a price taken from the cached ad's extra info and then drops the ad
 * from the cache. A win marks the ad item as successful.
 */
package app.ads.feed;

import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.ad.util.AdConfigManager;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class BiddingResultListener implements AdItem.AdResultCallback {
    public final FullScreenAdListener listener;

    public BiddingResultListener(FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail() {
        Logger2.e(HeadlineAdAdapter.TAG,Base64Decryptor.decodeString(new byte[]{}, 242));
        // The cached ad is looked up by the item key. If it is absent, only the removal below
        // runs.
        if (listener.loader.fullScreenAds.get(listener.adItem.getKey()) != null) {
            // The extra-info value is cast to Integer before it is passed to randomizeUp, so it
            // must be stored as an Integer.
            listener.loader.fullScreenAds.get(listener.adItem.getKey()).loss(
                    (double) AdConfigManager.randomizeUp((
                            Integer)listener.loader.fullScreenAds.get(listener.adItem.getKey())
                            .getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 245))),
                    Base64Decryptor.decodeString(new byte[]{}, 140)
                    , null);
        }
        // Runs whether or not a loss was reported, so the cache never keeps an ad whose bid
        // failed.
        listener.loader.fullScreenAds.remove(listener.adItem.getKey());
    }

    @Override
    public void onWin() {
        Logger2.e(HeadlineAdAdapter.TAG,
                StringDecoder.decodeString(new byte[]{}, 190));
        listener.adItem.notifyAdSuccess();
    }
}
