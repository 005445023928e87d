/*
 * Receives Baidu express ad load callbacks for one AdItem. On load it caches the first response
 * under the item's slot id in the shared ExpressResponseCache, marks the item loaded and records
 * an eCPM event. It then wraps the response in NativeAdData and calls render. The
 * ExpressInteractionAdapter attached before render carries the flow on to binding or bidding.
 * onNoAd and onNativeFail report the failure to the item with the code as text.
 */
package ad.express;

import android.text.TextUtils;

import com.valrozo.BaiduAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.qds.h.StringDecoder;

import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class ExpressAdAdapter implements BaiduNativeManager.ExpressAdListener {

    public final AdItem adItem;
    public final ExpressResponseCache cache;

    public ExpressAdAdapter(ExpressResponseCache cache, AdItem adItem) {
        this.cache = cache;
        this.adItem = adItem;
    }

    @Override
    public void onNoAd(int code, String message, ExpressResponse response) {
        // builds the message into the builder and logs it under the tag
        StringBuilderHelper.appendMessage(new byte[]{}, 141, new StringBuilder(), message, cache.tag);
        // The code becomes a string by concatenation, so 40000 is reported as "40000".
        adItem.reportFailure("" + code, message);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> poll) {
        Logger2.debugMessageAlt(cache.tag, StringDecoder.decodeString(new byte[]{}, 154) + poll.size());
        // An empty list leaves the item neither marked loaded nor reported failed, and only the
        // first response is used.
        if (poll.size() > 0) {
            ExpressResponse expressResponse = poll.get(0);
            cache.responses.put(adItem.getSlotId(), expressResponse);
            adItem.markLoaded();
            // In bidding mode the event carries the response's own eCPM level, and an empty level
            // is only logged, with no event. Otherwise the item's configured eCPM is sent as text,
            // for example 120 becomes "120".
            if (adItem.isBiddingMode()) {
                if (TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                    Logger2.debugMessage(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 169));
                } else {
                    Inspent.tjEvent(adItem, expressResponse.getECPMLevel());
                }
            } else {
                Inspent.tjEvent(adItem, adItem.getEcpm() + "");
            }
            NativeAdData adData = new NativeAdData(AppContext.getManager().getApplication(), adItem);
            adData.setRenderType(StringDecoder.decodeString(new byte[]{}, 230));
            // This view is provisional: onAdRenderSuccess replaces it with the view the SDK
            // actually rendered.
            adData.setMediaView(expressResponse.getExpressAdView());
            // The interaction listener is set before render() so that the render success or
            // failure callbacks reach ExpressInteractionAdapter.
            expressResponse.setInteractionListener(new ExpressInteractionAdapter(this, adData, expressResponse));
            expressResponse.render();
        }
    }

    @Override
    public void onNativeFail(int code, String message, ExpressResponse response) {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendEncoded(new byte[]{}, 220, builder, message);
        Logger2.errorMessage(cache.tag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 165)).append(code).toString());
        adItem.reportFailure("" + code, message);
    }

    @Override
    public void onLpClosed() {
        Logger2.debugMessageAlt(cache.tag, Base64Decryptor.decodeString(new byte[]{}, 147));
    }

    /**
     * Video download results are not acted on.
     */
    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }
}
