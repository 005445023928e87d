/*
 * Receives the SDK's result for one reward video request made for a single AdItem. A failure is
 * passed to the item with its code and message. On load, the item is marked loaded, a price event
 * is sent, the ad is stored in the loader's adCache, and a RewardInteractionListener is attached
 * for play-again events. On cache, a bidding item gets a bidding callback and a bid price from the
 * ad's extra info, while a non-bidding item is marked ready.
 */
package app.ads.feed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import app.device.util.Logger2;
import ad.mediation.adapter.AdItem;
import app.strings.codec.base64.Base64Decryptor;

public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {

    public final AdItem adItem;

    public final RewardVideoLoader loader;

    public RewardLoadListener(RewardVideoLoader loader, AdItem adItem) {
        this.loader = loader;
        this.adItem = adItem;
    }

    @Override
    public
    void onError(int code, String message) {
        Logger2.info(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 148) + message);

        // The numeric SDK code is passed on as a string, for example 40001 becomes "40001".
        adItem.onLoadFailed(String.valueOf(code), message);
    }

    @Override
    public
    void onRewardVideoCached() {
        // no-ops
    }

    @Override
    public
    void onRewardVideoCached(TTRewardVideoAd ad) {
        Logger2.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 105));

        if (adItem.isBidding()) {
            // The callback is attached before the extra-info check, so a bidding item gets one
            // even when it is then failed on the next lines.
            adItem.setBiddingCallback(new BiddingCallback(this));
            // The presence check and the price read below use keys decoded with different
            // arguments, so they look up separate entries.
            if (ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 2)) == null) {
                adItem.onLoadFailed("", Base64Decryptor.decodeString(new byte[]{}, 88));
                return;
            }

            adItem.onBidPrice((Integer) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 196)));
        }
        else {
            adItem.onReady();
        }
    }

    @Override
    public
    void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        Logger2.debug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 109) + adItem.getIndex());

        // A parameter is copied to the item only when the checked extra-info entry is a non-empty
        // string. The copied value is read with a separately decoded key and may itself be null.
        if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 116)))) {
            String value = (String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 112));
            adItem.putParam(Base64Decryptor.decodeString(new byte[]{}, 80), value);
        }

        adItem.onLoaded();
        // The reported price comes from the ad's extra info for bidding items and from the item's
        // eCPM otherwise. Concatenation with "" turns a missing value into the text "null".
        Inspent.tjEvent(adItem,
                adItem.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 174)) + "" : adItem.getEcpm() + ""
        );

        // Entries are keyed by the item's index, so a later load for the same index replaces the
        // earlier ad.
        loader.adCache.put(adItem.getIndex(), ad);

        ad.setRewardPlayAgainInteractionListener(new RewardInteractionListener(this));
    }
}
