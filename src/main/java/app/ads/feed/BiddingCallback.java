package app.ads.feed;

import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.ad.model.NativeAdData;
import app.ad.util.AdConfigManager;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

/**
 * Reports the outcome of a bidding round to the cached feed ad and on to the ad item. Which
 * constructor was used decides the mode. In reward mode loadListener is set and the ad is looked
 * up by item index. In feed mode feedLoadListener and nativeAdData are set and the ad is looked up
 * by ad key. On a loss the cached ad is told it lost, with a price taken from its media extra
 * info, and is then removed from the cache; on a win the item is told it is ready.
 */
public class BiddingCallback implements AdItem.AdResultCallback {
    public final FeedLoadListener feedLoadListener;
    public final NativeAdData nativeAdData;

    public final RewardLoadListener loadListener;

    public BiddingCallback(FeedLoadListener feedLoadListener, NativeAdData nativeAdData) {
        this.feedLoadListener = feedLoadListener;
        this.nativeAdData = nativeAdData;
        this.loadListener = null;
    }

    public BiddingCallback(RewardLoadListener loadListener) {
        this.feedLoadListener = null;
        this.nativeAdData = null;
        this.loadListener = loadListener;
    }

    @Override
    public void onFail() {
        // Reward mode is checked first; in that mode the feed fields are null, so the feed path
        // must not be reached.
        if (loadListener != null) {
            if (loadListener.loader.adCache.get(loadListener.adItem.getIndex()) != null) {
                // The loss price is the ad's own entry from getMediaExtraInfo, cast to Integer,
                // passed through AdConfigManager.randomizeUp and widened to double.
                loadListener.loader.adCache.get(loadListener.adItem.getIndex())
                        .loss((double) AdConfigManager.randomizeUp((Integer) loadListener.loader.adCache.get(loadListener.adItem.getIndex()).getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 175))), Base64Decryptor.decodeString(new byte[]{}, 120), null);
            }

            // The index is removed even when nothing was cached there, so the slot is cleared
            // either way.
            loadListener.loader.adCache.remove(loadListener.adItem.getIndex());
            return;
        }
        Logger2.logWarning(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 133));
        if(this.feedLoadListener.loader.adCache.get(this.feedLoadListener.adItem.getAdKey()) != null){
            this.feedLoadListener.loader.adCache.get(this.feedLoadListener.adItem.getAdKey()).loss((double) AdConfigManager.randomizeUp((Integer) this.feedLoadListener.loader.adCache.get(this.feedLoadListener.adItem.getAdKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 93))), Base64Decryptor.decode(new byte[]{}, 110), null);
        }
        // As in reward mode, the key is removed whether or not an ad was found for it.
        this.feedLoadListener.loader.adCache.remove(this.feedLoadListener.adItem.getAdKey());
    }

    @Override
    public void onWin() {
        if (loadListener != null) {
            loadListener.adItem.onReady();
            return;
        }
        Logger2.logWarning(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[]{}, 216));
        // Feed mode hands the prepared native data to the item, while reward mode only signals
        // readiness.
        this.feedLoadListener.adItem.onAdReady(nativeAdData);
    }
}
