/*
 * Handles the result of an express ad load for one AdItem. On an error or an empty list the item
 * fails. Otherwise the item is marked loaded and only the first ad is used, with some of that ad's
 * media info possibly copied into the item before an event is reported. With a bridge that has an
 * activity, with ads enabled and with the item not closed, an ActionType and a DislikeCallback are
 * installed and render() is called, so render results reach the item through ActionType.
 */
package app.ads.feed;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import java.util.List;

public class ExpressAdLoader implements TTAdNative.NativeExpressAdListener {

    public final AdItem adItem;
    public final ViewBridge bridge;
    public final AdSlotHolder slotHolder;

    public ExpressAdLoader(AdSlotHolder slotHolder, AdItem adItem, ViewBridge bridge) {
        this.slotHolder = slotHolder;
        this.adItem = adItem;
        this.bridge = bridge;
    }

    @Override
    public void onError(int code, String msg) {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 66, builder, code);
        Logger2.log(tag, builder.append(StringDecoder.decodeString(new byte[]{}, 80)).append(msg).toString());
        adItem.onFail(String.valueOf(code), msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads.isEmpty()) {
            // An empty list counts as a failure with an empty code and the message "no ad".
            adItem.onFail("", "no ad");
            return;
        }
        // Loaded is reported before the bridge checks, so an item can be marked loaded and then
        // failed below.
        adItem.onLoaded();
        TTNativeExpressAd ad = ads.get(0);
        // The extra is copied only when the ad, its media info and the checked value are all
        // present and non-empty; the stored value is cast to String.
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 3)))) {
            String response = (String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 121));
            adItem.putExtra(StringDecoder.decodeString(new byte[]{}, 155), response);
        }

        // The reported value comes from the media info when usesExtraInfo is true, otherwise from
        // getReportValue; appending "" turns a null into the text "null".
        Inspent.tjEvent(adItem, adItem.usesExtraInfo() ? ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 152)) + "" : adItem.getReportValue() + "");

        if (bridge != null && bridge.getActivity() != null) {
            Logger2.log(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 75));
            // When ads are disabled, the item fails here before any render; ActionType checks the
            // same flag again on render success.
            if (AppContext.getInstance().isAdDisabled()) {
                adItem.onFail("", Base64Decryptor.decodeString(new byte[]{}, 25));
                Logger2.log(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 239));
            } else {
                // For a closed item, no listeners are set and nothing is rendered, and no failure
                // is reported either.
                if (adItem.getStatus() != AdItem.STATE_CLOSED) {
                    // 设置广告交互监听回调
                    ad.setExpressInteractionListener(new ActionType(slotHolder, adItem, bridge));

                    // Both callbacks are set before render() so that the render results are
                    // delivered to them.
                    ad.setDislikeCallback(bridge.getActivity(), new DislikeCallback(slotHolder, adItem));
                    ad.render();
                }
            }
        } else {
            // A missing bridge or bridge activity fails the item.
            Logger2.log(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 38));
            adItem.onFail("", Base64Decryptor.decodeString(new byte[]{}, 121));
        }
    }
}
