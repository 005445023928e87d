package app.ads.feed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.mediation.adapter.AdItem;

/**
 * Releases a feed ad when its native view is closed: the ad is removed from the loader's cache
 * under the item's ad key and then destroyed.
 */
public class CloseListener implements AdItem.AdCloseCallback {
    public final FeedLoadListener feedLoadListener;
    public final TTFeedAd ad;

    public CloseListener(FeedLoadListener feedLoadListener, TTFeedAd ttFeedAd) {
        this.feedLoadListener = feedLoadListener;
        this.ad = ttFeedAd;
    }

    @Override
    public void nativeClose() {
        // With a null ad the cache entry is left in place.
        if (ad != null) {
            feedLoadListener.loader.adCache.remove(feedLoadListener.adItem.getAdKey());
            ad.destroy();
        }
    }
}
