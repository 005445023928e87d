/*
 * Receives the CSJ SDK's splash callbacks for one AdItem and its controller. The ad counts as
 * ready only on render success. At that point it is stored by slot id, and the outcome goes either
 * to bidding, with a price and SplashBiddingCallback, or to an immediate win. Every load or render
 * failure ends in adItem.onLoadFailed.
 */
package app.ads.feed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdController controller;
    public final AdItem adItem;


    public SplashLoadListener(SplashAdController controller, AdItem adItem) {

        this.controller = controller;
        this.adItem = adItem;
    }
    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Logger2.logWarn(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 90) + adItem.getSlotId());
        // Stored before any bidding result so that SplashBiddingCallback.onFail can find the ad
        // and send its loss.
        controller.splashAds.put(adItem.getSlotId(), ad);
        if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 140)))) {
            adItem.putExtra(StringDecoder.decode(new byte[]{}, 62), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 77)));
        }
        adItem.markRendered();
        // Appending "" turns the value into a string, so a missing price for a bidding item is
        // sent as "null".
        Inspent.tjEvent(adItem, adItem.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 15)) + "" : adItem.getEcpm() + "");
        if (adItem.isBidding()) {
            adItem.setBiddingCallback(new SplashBiddingCallback(this));
            if (ad.getMediaExtraInfo().get(Base64Decryptor.decrypt(new byte[]{}, 211)) != null) {
                adItem.setPrice((Integer)ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 32)));
            } else {
                // A bidding ad that rendered but has no price in its extra info is reported as a
                // load failure.
                adItem.onLoadFailed("", Base64Decryptor.decrypt(new byte[]{}, 38));
            }
        }else {
            adItem.reportWin();
            Logger2.logWarn(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 172) + adItem.getSlotId());
        }



    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        adItem.onLoadFailed("", Base64Decryptor.decrypt(new byte[]{}, 251));
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {}

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        Logger2.logInfo(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 13) + error.getCode() + StringDecoder.decode(new byte[]{}, 150) + error.getMsg());
        adItem.onLoadFailed(String.valueOf(error.getCode()), error.getMsg());
    }

}
