/*
 * Receives the result of an express draw-feed ad load and passes it on to one AdItem. An error, or
 * a success with an empty list, becomes an AdItem error. Otherwise the first ad is taken, the item
 * is told it loaded, and a NativeAdData wrapping that item is prepared. Click and show events go
 * straight to the item. Once the SDK reports a rendered view, its width and height go into the
 * ad-info map, the view becomes the media view, and the item receives the finished NativeAdData.
 */
package app.ads.feed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import java.util.HashMap;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.strings.codec.base64.Base64Decryptor;
import app.device.util.Logger2;

public class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * The mediation item that every callback reports to. It is fixed for the listener's lifetime.
     */
    public final AdItem adItem;

    public ExpressAdLoadListener(AdItem adItem) {
        this.adItem = adItem;
    }

    @Override
    public void onError(int i, String message) {
        Logger2.i(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 128) + message);
        // The integer code is turned into a string by concatenation, so code 20001 becomes
        // "20001".
        adItem.onError(i + "", message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A success callback with no ads is reported as an error with an empty code, so the item
        // sees a failure rather than a load.
        if (list.isEmpty()) {
            Logger2.i(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 190));
            adItem.onError("", "no ad");
            return;
        }

        Logger2.i(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 25));
        // onLoaded is reported before rendering starts; the rendered data arrives later through
        // onRendered.
        adItem.onLoaded();

        NativeAdData nativeAdData = new NativeAdData(AppContext.getInstance().getApplication(), adItem);
        nativeAdData.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 0));


        // Only the first ad is used, matching the ad count of one set on the request.
        final TTNativeExpressAd ad = list.get(0);

        if (ad != null) {
            // The extra is copied only when the extra-info map exists and the looked-up value is
            // non-empty.
            if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 18)))) {
                adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 100), (String) ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 6)));
            }
        }

        ad.setVideoAdListener(new ExpressVideoCallback());
        ad.setCanInterruptVideoPlay(true);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adItem.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                adItem.onShow();
            }

            @Override
            public void onRenderFail(View view, String message, int errorCode) {
                // 渲染失败时不做处理
            }

            @Override
            public void onRenderSuccess(View nativeAdView, float width, float height) {
                Log.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 62) + width + Base64Decryptor.decodeString(new byte[]{}, 144) + height);
                // The rendered size is stored as strings in the map returned by the ad info, for
                // example a width of 360.0 is stored as "360.0".
                HashMap<String, String> showSize = nativeAdData.getAdInfo().getMap();
                showSize.put(StringDecoder.decodeString(new byte[]{}, 61), String.valueOf(width));
                showSize.put(Base64Decryptor.decodeString(new byte[]{}, 230), String.valueOf(height));
                nativeAdData.setMediaView(nativeAdView);
                // The registrar does nothing, so no extra clickable views are registered on this
                // path.
                nativeAdData.setRegisterListener(new EmptyExpressRegistrar());

                if (ad != null) {
                    if (ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 128)))) {
                        adItem.putExtra(StringDecoder.decodeString(new byte[]{}, 137), (String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 26)));
                    }
                }

                // This call is made only on render success; a render failure leaves the item
                // without rendered data.
                adItem.onRendered(nativeAdData);
            }
        });
        // Starts rendering; the interaction listener set above then receives onRenderSuccess or
        // onRenderFail.
        ad.render();
    }

}
