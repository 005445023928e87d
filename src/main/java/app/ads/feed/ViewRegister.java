package app.ads.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qds.h.StringDecoder;

import java.util.List;

import app.ad.model.AdRequest;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.util.AdConfigManager;

/**
 * Connects a prepared native ad to the views the app shows it in. For bidding items it first
 * reports a win on the cached ad, with a price from the ad's media extra info passed through
 * AdConfigManager.randomizeDown. It then registers the root view and click views with the SDK and
 * passes an InteractionListener to handle clicks and shows.
 */
public class ViewRegister implements AdRequest.AdViewRegisterListener {
    public final FeedLoadListener feedLoadListener;
    public final TTFeedAd ad;
    public final NativeAdData nativeAd;

    public ViewRegister(FeedLoadListener feedLoadListener, TTFeedAd ttFeedAd, NativeAdData nativeAdData) {
        this.feedLoadListener = feedLoadListener;
        this.ad = ttFeedAd;
        this.nativeAd = nativeAdData;
    }

    @Override
    public void registerAd(AdViewBinder adViewBinder, List<View> clickViewList, FrameLayout.LayoutParams layoutParams) {
        View view = adViewBinder.getRootView();
        if(feedLoadListener.adItem.isBidding()){
            // A win is reported only while the ad is still cached, so once a close or loss has
            // removed it, registration goes ahead without reporting.
            if(this.feedLoadListener.loader.adCache.get(this.feedLoadListener.adItem.getAdKey()) != null){
                this.feedLoadListener.loader.adCache.get(this.feedLoadListener.adItem.getAdKey()).win((double) AdConfigManager.randomizeDown((Integer) this.feedLoadListener.loader.adCache.get(this.feedLoadListener.adItem.getAdKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 144))));
            }
        }
        // The same list serves as both the click views and the creative views, and the root view
        // must be a ViewGroup for the cast to succeed.
        ad.registerViewForInteraction((ViewGroup) view, clickViewList, clickViewList, new InteractionListener(this, clickViewList));
    }
}
