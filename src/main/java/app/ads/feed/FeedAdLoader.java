/*
 * Handles a feed ad load result for a splash controller. Errors and unusable results end the ad
 * with false. When the first ad has an image URL, that image is loaded through a callback that
 * holds the controller, the activity and the ad.
 */
package app.ads.feed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import java.util.List;

import ad.mediation.adapter.AdItem;
import app.image.ImageLoader2;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class FeedAdLoader implements TTAdNative.FeedAdListener {
	public final SplashAdView controller;
	public final Activity activity;
	public final String slotId;

	@Override
	public void onError(int i, String message) {
		Logger2.logError(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 127) + message);
		this.controller.finishAd(false);
	}

	@Override
	public void onFeedAdLoad(List<TTFeedAd> list) {
		AdItem.recordEvent(StringDecoder.decodeString(new byte[]{}, 11),
				AdItem.AdEventType.wind, this.slotId);

		// Only the first ad is used, so an empty list or a null first entry ends the ad as not
		// shown.
		if (list.isEmpty() || list.get(0) == null) {
			Logger2.logError(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 68));
			this.controller.finishAd(false);

			return;
		}

		Logger2.debugMessageAlt(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 0));
		TTFeedAd ad = list.get(0);
		// A missing image list, an empty one, or a null URL on the first image also ends the ad,
		// since there is no image to load.
		if (ad.getImageList() == null || ad.getImageList().size() <= 0 || ad.getImageList().get(0).getImageUrl() == null) {
			this.controller.finishAd(false);
			return;
		}

		Logger2.debugMessageAlt(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 46));
		ImageLoader2.shared().load(this.activity, ad.getImageList().get(0).getImageUrl(),
				new NativeImageLoadCallback(this.controller, this.activity, ad));
		// The fallback event is recorded just after the image load starts, and only when the
		// controller has no ad item yet.
		if (this.controller.adItem == null) {
			AdItem.recordEvent(StringDecoder.decodeString(new byte[]{}, 240),
					AdItem.AdEventType.fallback, this.slotId);
		}
	}

	public FeedAdLoader(SplashAdView controller, String slotId, Activity activity) {
		this.controller = controller;
		this.slotId = slotId;
		this.activity = activity;
	}
}
