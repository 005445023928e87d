/*
 * Bridges render and click events of one ExpressResponse back to its AdItem. After a successful
 * render it stores the rendered size in the ad data extras and replaces the media view with the
 * rendered view. It then attaches register and dislike listeners. Finally it either binds the ad
 * at once or, in bidding mode, enters a bid with the response's eCPM level. Render failures go to
 * the item as render failures.
 */
package ad.express;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.qds.h.StringDecoder;

import java.util.HashMap;

import app.ad.model.NativeAdData;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class ExpressInteractionAdapter implements ExpressResponse.ExpressInteractionListener {
    public final ExpressAdAdapter adapter;
    public final NativeAdData adData;
    public final ExpressResponse response;

    public ExpressInteractionAdapter(ExpressAdAdapter adapter, NativeAdData adData, ExpressResponse expressResponse) {
        this.adapter = adapter;
        this.adData = adData;
        this.response = expressResponse;
    }

    @Override
    public void onAdClick() {
        // Clicks reach the item before logging; union clicks are only logged.
        adapter.adItem.handleClick();
        Logger2.debugMessageAlt(adapter.cache.tag, Base64Decryptor.decodeString(new byte[]{}, 130));
    }

    @Override
    public void onAdUnionClick() {
        Logger2.debugMessageAlt(adapter.cache.tag, Base64Decryptor.decodeString(new byte[]{}, 88));
    }

    @Override
    public void onAdRenderFail(View view, String message, int code) {
        Logger2.debugMessageAlt(adapter.cache.tag, Base64Decryptor.decodeString(new byte[]{}, 141) + message + code);
        adapter.adItem.reportRenderFailure("" + code, message);
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        Logger2.debugMessageAlt(adapter.cache.tag, Base64Decryptor.decodeString(new byte[]{}, 243) + width + StringDecoder.decodeString(new byte[]{}, 96) + height);
        HashMap<String, String> extras = this.adData.getAdParams().getExtras();
        // Sizes are stored as float strings, so 720 by 405.5 gives "720.0" and "405.5".
        String value0 = String.valueOf(width);
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 211), value0);
        String value1 = String.valueOf(height);
        extras.put(Base64Decryptor.decodeString(new byte[]{}, 58), value1);
        adData.setMediaView(view);
        adData.setRegisterViewListener(new ExpressRegisterListener(this));
        response.setAdDislikeListener(new ExpressDislikeListener(this));
        // In bidding mode an empty eCPM level reports a failure with empty code and message, as
        // there is no price to bid.
        if (adapter.adItem.isBiddingMode() && TextUtils.isEmpty(response.getECPMLevel())) {
            adapter.adItem.reportFailure("", "");
        } else if (adapter.adItem.isBiddingMode()) {
            // The bidding listener is set before the price is reported so the outcome has a
            // receiver; "350" bids 350 through Integer.valueOf.
            adapter.adItem.setBiddingListener(new ExpressBiddingListener(this));
            adapter.adItem.reportBiddingPrice(Integer.valueOf(response.getECPMLevel()));
        } else {
            // Without bidding the ad is bound immediately; in bidding mode binding waits for
            // ExpressBiddingListener.onWin.
            adapter.adItem.bindNativeAd(adData);
        }
    }

    @Override
    public void onAdExposed() {
        Logger2.debugMessageAlt(adapter.cache.tag, StringDecoder.decodeString(new byte[]{}, 148));
    }
}
