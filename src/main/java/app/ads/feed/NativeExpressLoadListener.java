/*
 * Receives the result of one native express ad request and feeds it back to its single slot. An
 * error is logged and reported, and an empty list is reported as an error. Otherwise the first ad
 * drives tracking events, copies an extra value onto the slot, installs a win or lose callback and
 * sets the slot price. The shared holder lets a lost bid drop the ad from its cache.
 */
package app.ads.feed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import app.ad.util.AdConfigManager;
import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import java.util.List;

/**
 * <p/>
 * App广告监听器
 */
public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdItem adSlot;
    public final AdSlotHolder holder;

    public NativeExpressLoadListener(AdSlotHolder holder, AdItem adSlot) {
        this.holder = holder;
        this.adSlot = adSlot;
    }


    @Override
    public void onError(int code, String message) {
        // Logs the code and message together, then forwards both to the slot with the code turned
        // into a string.
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendInt(new byte[]{}, 151, builder, code);
        Logger2.d(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decodeString(new byte[]{}, 72)).append(message).toString());
        adSlot.reportError(String.valueOf(code), message);
    }

    //加载网盟广告的回调
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // The slot is marked loaded before the size check, so even an empty result counts as
        // loaded.
        adSlot.markLoaded();

        if (ads.size() == 0) {

            adSlot.reportError("", Base64Decryptor.decodeString(new byte[]{}, 95));
            return;
        }

        // Only the first ad of the list is used; any others are ignored.
        TTNativeExpressAd ad = ads.get(0);
        // The tracked value comes from the ad's media extras when the slot has a media extra, and
        // from the slot's own event extra otherwise. Appending an empty string turns a null into
        // the text null.
        if (adSlot.hasMediaExtra()) {
            Inspent.tjEvent(adSlot, ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 159)) + "");
        } else {
            Inspent.tjEvent(adSlot, adSlot.getEventExtra() + "");

        }

        // The value is copied onto the slot only when the media extras map exists and the
        // looked-up entry is a non-empty string.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 76)))) {
            adSlot.putExtra(StringDecoder.decodeString(new byte[]{}, 38), (String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 109)));
        }

        final TTNativeExpressAd expressAd = ads.get(0);

        // The callback captures both the ad and the holder. On a win it notifies the slot. On a
        // loss it reports the loss to the ad with a price raised by the config manager, then
        // removes the ad from the holder's cache.
        adSlot.setResultCallback(new AdItem.AdResultCallback() {
            @Override
            public void onWin() {
                Logger2.w(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 20));
                adSlot.notifyWin();
            }

            @Override
            public void onFail() {
                Logger2.w(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 56));
                expressAd.loss((double) AdConfigManager.randomizeUp((Integer) expressAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 238))), Base64Decryptor.decodeString(new byte[]{}, 43), null);
                holder.expressAds.remove(adSlot.getAdId());
            }
        });

        // Without the price entry the slot is reported as failed and no price is set. Otherwise
        // the price is stored and a second tracking event is sent once the price is set.
        if (expressAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 121)) == null) {
            adSlot.reportError("", Base64Decryptor.decodeString(new byte[]{}, 224));
            return;
        } else {
            //设置广告价格
            adSlot.setPrice((Integer) expressAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 78)));
            Inspent.tjEvent(adSlot, adSlot.getEventExtra() + "");
        }
    }
}
