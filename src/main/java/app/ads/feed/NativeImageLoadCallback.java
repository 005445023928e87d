/*
 * Receives the result of an ImageLoader2 request for a native splash ad and hands it to
 * SplashAdView: a loaded bitmap is shown with the activity and ad given at construction, while a
 * failure is logged and ends the ad through finishAd(false).
 */
package app.ads.feed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import app.device.util.Logger2;
import app.image.ImageLoader2;
import app.strings.codec.base64.Base64Decryptor;

public class NativeImageLoadCallback implements ImageLoader2.Listener {

    /**
     * Renderer that either shows or ends the ad; the activity and native ad are only passed
     * through to it.
     */
    public final SplashAdView renderer;
    public final Activity activity;
    public final TTNativeAd nativeAd;

    @Override
    public void onLoadFail(String url, String message) {
        Logger2.error(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 141));
        renderer.finishAd(false);
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        renderer.showAd(activity, nativeAd, bitmap);
        Logger2.info(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 132));
    }

    public NativeImageLoadCallback(SplashAdView renderer, Activity activity, TTNativeAd nativeAd) {
        this.renderer = renderer;
        this.activity = activity;
        this.nativeAd = nativeAd;
    }
}
