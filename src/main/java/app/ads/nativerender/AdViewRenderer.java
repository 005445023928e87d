/*
 * Adapts GDT unified native data into the app's native ad model. renderNativeAd reads a nested
 * extra map and pulls an image URL and a numeric type from it. It builds an inflated widget
 * holding the ad's media, or an image view it creates, plus a second image, and the widget then
 * replaces the ad's media view. fillPictureSize converts the picture size from pixels to dp,
 * stores both values in the item's params and logs the size either way.
 */
package app.ads.nativerender;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veldedex.weather.R;
import com.bratatec.ads.UrlImageView;
import com.qds.h.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ad.model.NativeAdData;
import app.config4.ActivityHolder;
import app.device.util.Logger2;
import app.ui.util2.ScreenUtils2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class AdViewRenderer {
	public static void renderNativeAd(NativeAdData adData, NativeUnifiedADData gdtNativeData) {
		Map<String, Object> extendMap = gdtNativeData.getExtraInfo();
		// Each lookup below stops rendering early when the expected value is missing or has the
		// wrong type, logging and leaving adData untouched.
		if(extendMap == null) {
			Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 232), 
					StringDecoder.decodeString(new byte[]{}, 234));
			return;
		}
		
		Object object = extendMap.get(Base64Decryptor.decodeString(new byte[]{}, 246));
		if(!(object instanceof Map)) {
			Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 28), 
					StringBuilderHelper.appendObject(new byte[]{}, 36, new StringBuilder(), object));
			return;
		}
		
		Map<String, Object> ext = (Map<String, Object>) object;
		Object objectImageUrl = ext.get(StringDecoder.decodeString(new byte[]{}, 49));
		if(!(objectImageUrl instanceof String)) {
			Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 208), 
					StringBuilderHelper.appendValue(new byte[]{}, 159, new StringBuilder(), objectImageUrl));
			return;
		}
		
		Object objectAdType = ext.get(StringDecoder.decodeString(new byte[]{}, 133));
		// A missing or non-numeric type counts as 0. Only type 2 selects image type 1 for the
		// widget image, and every other value keeps 0.
		int adType = objectAdType instanceof Number ? ((Number) objectAdType).intValue() : 0;
		int gdtImageUrlType = 0;
		if(adType == 2) {
			gdtImageUrlType = 1;
		}
		final String gdtImageUrl = (String) objectImageUrl;
		
		LayoutInflater inflater = LayoutInflater.from(ActivityHolder.getInstance().getApplication());
		View gdtWidgetView = inflater.inflate(R.layout.gdt_native_render_widget, null);
		
		FrameLayout mediaLayout = (FrameLayout) gdtWidgetView.findViewById(R.id.gdt_media_layout);
		UrlImageView gdtWidgetImage = (UrlImageView) gdtWidgetView.findViewById(R.id.gdt_widget_iv);
		View mediaView = adData.getMediaView();
		
		// Without an SDK media view, a URL image is built instead. It is a random pick from the
		// image list when that list has entries, else the single image URL, stretched with FIT_XY.
		if(mediaView == null) {
			// 没有MediaView时，自己显示图片
			String adImageUrl = null; // 广告图片url
			final List<String> adImageUrls = adData.getImageList();
			if(adImageUrls != null && !adImageUrls.isEmpty()) {
				// 随机一张图片
				Random random = new Random();
				// nextInt(size) gives an index from 0 to size-1, for example 0, 1 or 2 for three
				// URLs.
				int index = random.nextInt(adImageUrls.size());
				Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 195),
						StringBuilderHelper.appendIndex(new byte[]{}, 163, new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 222)).append(adImageUrls.size()), index));
				adImageUrl = adImageUrls.get(index);
			}
			else {
				adImageUrl = adData.getImageUrl();
			}
			
			mediaView = new UrlImageView(ActivityHolder.getInstance().getApplication());
			((UrlImageView) mediaView).setScaleType(ImageView.ScaleType.FIT_XY);
			((UrlImageView) mediaView).setImageUrl(adImageUrl);
		}
		mediaLayout.addView(mediaView);
		
		gdtWidgetImage.setImageType(gdtImageUrlType);
		gdtWidgetImage.setImageUrl(gdtImageUrl);
		// The widget already contains the original media view, so replacing the media view keeps
		// that media visible inside the widget.
		adData.setMediaView(gdtWidgetView); // 覆盖
	}
	
	public static void fillPictureSize(NativeAdData adData, NativeUnifiedADData gdtNativeData) {
		int width = gdtNativeData.getPictureWidth();
		int height = gdtNativeData.getPictureHeight();
		
		// Both dimensions must be positive, and a zero or negative size only logs. Params get the
		// dp results as strings, and a null params map skips storing but still logs.
		if(width > 0 && height > 0) {
			HashMap<String, String> paramMap = adData.getAdItem().getParams();
			if(paramMap != null) {
				String widthDip = String.valueOf(ScreenUtils2.pxToDp(
						ActivityHolder.getInstance().getApplication(), width));
				paramMap.put(StringDecoder.decodeString(new byte[]{}, 67), widthDip);
				
				String heightDip = String.valueOf(ScreenUtils2.pxToDp(
						ActivityHolder.getInstance().getApplication(), height));
				paramMap.put(StringDecoder.decodeString(new byte[]{}, 228), heightDip);
			}
			
			StringBuilder builder = new StringBuilder();
			StringBuilderHelper.appendDecodedInt(new byte[]{}, 170, builder, width);
			Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 175),
					StringBuilderHelper.appendNumber(new byte[]{}, 74, builder, height));
		}
		else {
			StringBuilder builder = new StringBuilder();
			StringBuilderHelper.appendDecodedNumber(new byte[]{}, 23, builder, width);
			Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 243),
					StringBuilderHelper.appendNumber(new byte[]{}, 25, builder, height));
		}
	}
}
