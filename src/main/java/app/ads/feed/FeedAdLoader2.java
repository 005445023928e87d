/*
 * Receives the feed-ad request result and reports errors, empty lists and ads without an image URL
 * to the AdItem through onFail. Otherwise it downloads the first ad's first image. Only after that
 * image loads does it send a tracking event, record a show, and put the ad and its bitmap into the
 * shared FeedAdCache under the item's slot key. An image failure also ends in onFail and leaves
 * the cache untouched.
 */
package app.ads.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.image.ImageLoader2;
import app.strings.codec.base64.Base64Decryptor;

import java.util.List;

public class FeedAdLoader2 implements TTAdNative.FeedAdListener {

    public final FeedAdCache cache;
    public final AdItem listener;

    public FeedAdLoader2(FeedAdCache cache, AdItem listener) {
        this.cache = cache;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        Logger2.error(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 93) + message);
        listener.onFail(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // Loading is marked finished before the result is checked, so both the failure and success
        // paths below run after it.
        listener.finishLoading();
        if (ads.isEmpty() || ads.get(0) == null) {
            Logger2.error(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 218));
            listener.onFail("", Base64Decryptor.decodeString(new byte[]{}, 10));
            return;
        }
        Logger2.write(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 154));
        // Only the first ad in the list is used.
        TTNativeAd nativeAd = ads.get(0);
        // Needs a non-empty image list whose first entry has a URL, because that URL is the one
        // downloaded below.
        if (nativeAd.getImageList() == null || nativeAd.getImageList().size() <= 0 || nativeAd.getImageList().get(0).getImageUrl() == null) {
            listener.onFail("", StringDecoder.decodeString(new byte[]{}, 51));
            return;
        }
        ImageLoader2.shared().loadDefault(AppContext.getInstance().getApplication(), nativeAd.getImageList().get(0).getImageUrl(), new ImageLoader2.Listener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                if (nativeAd != null && nativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 42)))) {
                    listener.putExtra(StringDecoder.decodeString(new byte[]{}, 113), (String) nativeAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 163)));
                }
                // For direct items the event id comes from the ad's media extra info, and for
                // others from getExtraId. Appending "" turns it into a string, so a missing value
                // becomes "null".
                Inspent.tjEvent(listener, (listener.isDirect() ? nativeAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 249)) : listener.getExtraId()) + "");
                listener.recordShow();
                // Both cache maps use the same slot key, so a reader can look up the ad and its
                // bitmap together.
                cache.nativeAds.put(listener.getSlotKey(), nativeAd);
                cache.bitmaps.put(listener.getSlotKey(), bitmap);
            }

            @Override
            public void onLoadFail(String url, String error) {
                Logger2.error(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 78));
                listener.onFail("", StringDecoder.decodeString(new byte[]{}, 62));
            }
        });
    }
}
