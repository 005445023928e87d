package app.ads.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import java.util.List;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.sdk.core.common.analytics.Analytics;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.NativeAdHandler;

/**
 * Receives click and show events for a registered feed ad and records them on the ad item and its
 * NativeAdData. Both kinds of click tag the first click view. When ad info exists, they also add
 * one of two extras, chosen by whether that info is tracked, and then call report. A show marks
 * the item as shown, may mark it as video and sends a show event. If a NativeAdHandler is set in
 * Analytics and accepts the item's keys, the show also binds the first view to that handler and
 * sets the bid result to true.
 */
public class InteractionListener implements TTNativeAd.AdInteractionListener {
    public final ViewRegister viewRegister;
    /**
     * A raw list of click views from registration; only its first element is used, cast to View.
     */
    public final List views;

    public InteractionListener(ViewRegister viewRegister, List clickViewList) {
        this.viewRegister = viewRegister;
        this.views = clickViewList;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 144) + viewRegister.feedLoadListener.adItem.getAdId() + Base64Decryptor.decode(new byte[]{}, 159));
        // An empty list skips tagging but still reaches the reporting below.
        if(views.size() != 0){
            View viewLabel = (View) views.get(0);
            if(viewLabel != null){
                viewLabel.setTag(StringDecoder.decode(new byte[]{}, 62));
            }
        }
        if(viewRegister.nativeAd.getAdInfo() == null){
            Logger2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[]{}, 207));
        } else if(viewRegister.nativeAd.getAdInfo().isTracked()){
            viewRegister.nativeAd.getAdInfo().putExtra(Base64Decryptor.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 255));
            Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 217));
            viewRegister.nativeAd.getAdInfo().report();
        } else {
            viewRegister.nativeAd.getAdInfo().putExtra(Base64Decryptor.decode(new byte[]{}, 30), Base64Decryptor.decode(new byte[]{}, 73));
            Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 103));
            viewRegister.nativeAd.getAdInfo().report();
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 78) + viewRegister.feedLoadListener.adItem.getAdId() + Base64Decryptor.decode(new byte[]{}, 183));
        // This follows onAdClicked, using its own tag and extras.
        if(views.size() != 0){
            View viewLabel = (View) views.get(0);
            if(viewLabel != null){
                viewLabel.setTag(StringDecoder.decode(new byte[]{}, 173));
            }
        }
        if(viewRegister.nativeAd.getAdInfo() == null){
            Logger2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[]{}, 242));
        } else if(viewRegister.nativeAd.getAdInfo().isTracked()){
            viewRegister.nativeAd.getAdInfo().putExtra(Base64Decryptor.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 79));
            Logger2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[]{}, 130));
            viewRegister.nativeAd.getAdInfo().report();
        } else {
            viewRegister.nativeAd.getAdInfo().putExtra(Base64Decryptor.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 180));
            Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 225));
            viewRegister.nativeAd.getAdInfo().report();
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 56) + viewRegister.feedLoadListener.adItem.getAdId() + Base64Decryptor.decode(new byte[]{}, 249));
        // Video marking needs a non-null type and a unique key that contains a decoded marker once
        // lower-cased.
        if(viewRegister.feedLoadListener.adItem.getType() != null && viewRegister.feedLoadListener.adItem.getUniqueKey().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 208))){
            viewRegister.feedLoadListener.adItem.markVideoAd();
        }
        viewRegister.feedLoadListener.adItem.markShown();
        Inspent.tjShowEvent(viewRegister.feedLoadListener.adItem);
        if(views != null && views.size() > 0){
            Logger2.logDebug(HeadlineAdAdapter.TAG, views.get(0) + Base64Decryptor.decode(new byte[]{}, 214) + (Analytics.nativeHandler != null));
        }
        NativeAdHandler handler = Analytics.nativeHandler;
        if(handler != null){
            // When the handler rejects the keys, the bid result is left as it was; only a missing
            // handler sets it to false.
            if(handler.checkNativeFlags(viewRegister.feedLoadListener.adItem.getPlacementKey(), viewRegister.feedLoadListener.adItem.getUniqueKey(), false, false, false)){
                Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 84));
                // Binding needs a view, so an empty list skips it, but the bid result is still
                // set.
                if(views.size() > 0){
                    Analytics.nativeHandler.bindNativeView((View) views.get(0), viewRegister.feedLoadListener.adItem.getAdKey(), viewRegister.feedLoadListener.adItem.getPlacementKey(), viewRegister.feedLoadListener.adItem.getUniqueKey());
                }
                viewRegister.feedLoadListener.adItem.setBidResult(true);
            }
        } else {
            viewRegister.feedLoadListener.adItem.setBidResult(false);
        }
    }
}
