/*
 * Loads full-screen video ads for ad items and relays the SDK's callbacks to each item. Loaded ad
 * objects are kept in a sparse array keyed by item id, shared with the per-item listener. A list
 * holds requests that arrive while the current ad has status 5, and closing an ad starts the next
 * queued request. Bidding items report their eCPM level as a price and wait for a win or fail
 * outcome before reporting load success.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.valrozo.BaiduAdapter;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.device.util.Logger2;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class FullScreenAdLoader extends BiddingHelper {
    public AdItem currentAd;
    public SparseArray<FullScreenVideoAd> fullScreenAds = new SparseArray<>();
    public List<AdItem> pendingAds = new ArrayList<>();

    /**
     * When currentAd has status 5, a non-bidding item is queued and a bidding item is neither
     * queued nor loaded; otherwise a new ad is created and loaded at once.
     */
    public void loadOrQueue(AdItem item) {
        // While the current ad is in state 5, non-bidding requests wait in the queue
        if (currentAd != null && currentAd.getStatus() == 5) {
            if (!item.isBidding()) {
                pendingAds.add(item);
            }
        } else {
            FullScreenVideoAd fullScreenAd = new FullScreenVideoAd(AppContext.getManager().getApplication(), item.getPlacementId(), new FullScreenAdListener(this, item), false);
            // Stored before load() so onAdLoaded can find the ad by the item id.
            fullScreenAds.put(item.getId(), fullScreenAd);
            fullScreenAd.load();
        }
    }

    private class FullScreenAdListener implements FullScreenVideoAd.FullScreenVideoAdListener {
        private final FullScreenAdLoader loader;
        private final AdItem adItem;

        public FullScreenAdListener(FullScreenAdLoader o_, AdItem item) {
            this.loader = o_;
            this.adItem = item;
        }

        @Override
        public void onAdShow() {
            adItem.notifyShown();
            Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 91));
            Inspent.tjShowEvent(adItem);
        }

        @Override
        public void onAdLoaded() {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 29));
            adItem.notifyResponse();
            // A bidding item sets its outcome callback first, then submits the eCPM level as an
            // int price, e.g. a level "350" submits 350 and tags the event with "350".
            if (adItem.isBidding()) {
                FullScreenVideoAd loadedAd = loader.fullScreenAds.get(adItem.getId());
                adItem.setBidCallback(new AdOutcomeCallback(this));
                if (loadedAd != null && !TextUtils.isEmpty(loadedAd.getECPMLevel())) {
                    int price = Integer.parseInt(loadedAd.getECPMLevel());
                    Inspent.tjEvent(adItem, price + "");
                    adItem.submitBidPrice(price);
                } else {
                    // A missing ad or an empty eCPM level reports a load failure with an empty
                    // code.
                    adItem.notifyLoadFailed("", Base64Decryptor.decodeString(new byte[]{}, 127));
                }
            } else {
                // Non-bidding items report their own configured price and succeed at once.
                Inspent.tjEvent(adItem, adItem.getPrice() + "");
                adItem.notifyLoadSuccess();
            }
        }

        @Override
        public void onAdClose(float v) {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 51));
            adItem.notifyClosed();
            adItem.notifyFinished();
            // Load the next queued request
            if (loader.pendingAds.size() > 0) {
                loader.loadOrQueue(loader.pendingAds.get(0));
                loader.pendingAds.remove(0);
            }
        }

        @Override
        public void onAdClick() {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 93));
            adItem.notifyClicked();
        }

        @Override
        public void onAdFailed(String s) {
            StringBuilderHelper.logWithPrefix(new byte[]{}, 107, new StringBuilder(), s, BaiduAdapter.TAG);

            // The failed ad is dropped from the map so a later lookup by this id finds nothing.
            loader.fullScreenAds.remove(adItem.getId());

            adItem.notifyLoadFailed("", s);
        }

        @Override
        public void onVideoDownloadSuccess() {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 45));
        }

        @Override
        public void onVideoDownloadFailed() {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 228));
        }

        @Override
        public void playCompletion() {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 112));
        }

        @Override
        public void onAdSkip(float v) {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 226));
        }

        /**
         * Bridges the bidding outcome back to this listener's item: a win completes the load, a
         * loss passes the shared ad map and the item to reportBiddingFailure.
         */
        private class AdOutcomeCallback implements AdItem.AdResultCallback {
            private final FullScreenAdListener listener;

            public AdOutcomeCallback(FullScreenAdListener listener) {
                this.listener = listener;
            }

            @Override
            public void onWin() {
                listener.adItem.notifyLoadSuccess();
            }

            @Override
            public void onFail() {
                listener.loader.reportBiddingFailure(listener.loader.fullScreenAds, listener.adItem);
            }
        }
    }
}
