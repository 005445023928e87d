/*
 * Receives the SDK's load and playback callbacks for one ad item and turns them into notifications
 * on that item. Once the video is cached, the ad is stored in the loader's fullScreenAds under the
 * item key. A non-bidding item is then marked successful at once. A bidding item instead gets its
 * bid price from the ad's extra info, and a BiddingResultListener waits for the outcome. The
 * loader reference lets this listener, the bidding listener and the loader share one cache.
 * Closing the ad reports the close, removes a cache entry and releases the item.
 */
package app.ads.feed;

import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoLoader loader;
    public final AdItem adItem;

    public FullScreenAdListener(FullScreenVideoLoader loader,AdItem adItem) {
        this.loader = loader;
        this.adItem=adItem;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        // The numeric code is appended through the helper ahead of the separator and the message.
        StringBuilderHelper.appendDecoded(new byte[]{}, 199, builder, code);
        Logger2.i(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decodeString(new byte[]{}, 106)).append(message).toString());

        // The failure code is passed on as its decimal string form.
        adItem.notifyFailed(String.valueOf(code),message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {


        // The extra is copied only when the map exists and the value is a non-empty String. A
        // value of another type would fail the cast.
        if(ttFullScreenVideoAd.getMediaExtraInfo() != null &&!TextUtils.isEmpty((String) ttFullScreenVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 26)))){

            adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 223)
                    ,(String) ttFullScreenVideoAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 231)));
        }

        // Reports only the load. Success comes later from onFullScreenVideoCached, once the video
        // is cached.
        adItem.notifyAdLoaded();
        if(adItem.isBidding()){
            // For bidding items, the event payload is an extra-info value joined with "", so a
            // missing value is sent as the text "null".
            Inspent.tjEvent(adItem, ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 209)) +"");
        }else {
            Inspent.tjEvent(adItem,adItem.getAdType()+"");
        }
    }

    /**
     * Left empty; the overload that receives the ad does the caching work.
     */
    @Override
    public void onFullScreenVideoCached() {

    }


    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Logger2.i(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 55) +(Integer) ad.getMediaExtraInfo().get(
                Base64Decryptor.decodeString(new byte[]{}, 76)));
        // Cached before the bidding branch so that BiddingResultListener can find the ad by the
        // same key.
        loader.fullScreenAds.put(adItem.getKey(), ad);
        if (adItem.isBidding()) {
            //竞价模式
            adItem.setBiddingResultListener(new BiddingResultListener(this));
            Object extraValue = ad.getMediaExtraInfo().get(
                    Base64Decryptor.decodeString(new byte[]{}, 89));
            // A missing price fails the item and returns, but the ad stays in the cache.
            if (extraValue == null) {
                adItem.notifyFailed("", Base64Decryptor.decodeString(new byte[]{}, 1));
                return;
            }
            // The price must be stored as an Integer for this cast and unboxing to succeed.
            adItem.setBidPrice((Integer) ad.getMediaExtraInfo().get(
                    Base64Decryptor.decodeString(new byte[]{}, 17)));
        } else {
            adItem.notifyAdSuccess();
        }
    }

    @Override
    public void onAdShow() {
        adItem.reportShow();
        Inspent.tjShowEvent(adItem);
    }

    @Override
    public void onAdVideoBarClick() {
        // Uses the application context, so the toast does not depend on any activity.
        Toast.makeText(AppContext.getInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{}, 20), Toast.LENGTH_SHORT).show();
        adItem.reportClick();
    }

    @Override
    public void onAdClose() {
        Logger2.e(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 215));
        adItem.reportClose();
        // Removes the cache entry keyed by the item's ad id, then releases the item.
        loader.fullScreenAds.remove(adItem.getAdId());
        adItem.release();
    }

    @Override
    public void onVideoComplete() {
        Logger2.e(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 212));
    }

    @Override
    public void onSkippedVideo() {
        Logger2.e(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 202));
    }
}
