/*
 * Turns a TTAdNative native ad load result into NativeAdData for one AdItem and, when the
 * FeedAdCache's attached flag is set, into a 50 dp banner at the bottom of a host view.
 * onNativeAdLoad uses only the first ad, copies a media extra value onto the item, picks an icon
 * image, and sets a registrar that wires the SDK's click and show callbacks to the item. The built
 * frame is kept in the cache's containers under the item's ad key, and a dislike choice removes
 * the item through the cache. Empty results, missing images and SDK errors each end in notifyError
 * on the item.
 */
package app.ads.feed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import app.ad.model.AdRequest;
import app.ad.model.LegacyAdView;
import app.ad.model.NativeAdData;
import app.config4.ActivityHolder;
import app.device.util.Logger2;
import app.ui.util2.ScreenUtils2;
import app.strings.codec.base64.Base64Decryptor;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.strings.builder.StringBuilderHelper;

import java.util.List;

public class NativeAdLoadHandler implements TTAdNative.NativeAdListener {

    /**
     * Cache whose attached flag decides whether a view is built, whose containers keep the built
     * frame, and whose removeAd drops the item after a dislike choice.
     */
    public final FeedAdCache controller;
    /**
     * Item this load belongs to; load, click, show and error results are all reported through it.
     */
    public final AdItem callback;
    /**
     * Host view that receives the banner; when null, the frame goes onto the current activity's
     * content view instead.
     */
    public final ViewBridge container;

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // Runs before the list is checked, so the item is marked loaded even when the result turns
        // out empty and is then reported as an error.
        callback.markLoaded();
        // Only the first ad is used; an empty list or a null first entry falls through to the
        // error branch at the end of the method.
        if (list.size() > 0 && list.get(0) != null) {
            TTNativeAd ad = list.get(0);
            // The extra value is copied to the item and logged only when the media extra map
            // exists and holds a non-empty string under the looked-up key.
            if (ad != null && ad.getMediaExtraInfo() != null
                    && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 72)))) {
                callback.setExtra(StringDecoder.decodeString(new byte[]{}, 77),
                        (String) ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 26)));
                Logger2.debug(HeadlineAdAdapter.TAG,
                        Base64Decryptor.decodeString(new byte[]{}, 240) + (String) ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 45)));
            }

            NativeAdData data = new NativeAdData(AppContext.getInstance().getApplication(), callback);
            data.setData(ad);
            data.setLogoBitmap(ad.getAdLogo());
            data.setTitle(ad.getTitle());
            data.setDesc(ad.getDescription());
            data.setButtonText(ad.getButtonText());
            // The ad icon wins when it has a URL; otherwise the first entry of the image list is
            // used, so an ad whose icon URL is null and whose list has one image takes that image.
            // With neither, the item gets an error and the method returns before any view is
            // built.
            TTImage image;
            if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
                image = ad.getIcon();
            } else if (ad.getImageList() != null && ad.getImageList().size() > 0) {
                if (ad.getImageList().get(0) != null) {
                    image = ad.getImageList().get(0);
                } else {
                    callback.notifyError("", Base64Decryptor.decodeString(new byte[]{}, 43));
                    Logger2.error(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 26));
                    return;
                }
            } else {
                callback.notifyError("", Base64Decryptor.decodeString(new byte[]{}, 43));
                Logger2.error(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 26));
                return;
            }
            data.setIconUrl(image.getImageUrl());
            // When registerAd is called, the same clickable views are passed as both the click and
            // creative-click views, so either kind of tap ends in notifyClick on the item.
            data.setRegisterListener(new AdRequest.AdViewRegistrar() {
                @Override
                public void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
                    ad.registerViewForInteraction(container, clickableViews, clickableViews, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 69));
                            callback.notifyClick();
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 119));
                            callback.notifyClick();
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 204));
                            callback.notifyExposed();
                            callback.notifyImpression();
                        }
                    });
                }
            });

            // Without the attached flag the data is prepared but no view, dislike dialog or
            // container entry is created, and no exposure is reported here.
            if (controller.attached) {
                LegacyAdView adView = new LegacyAdView(AppContext.getInstance().getApplication());
                adView.renderView(data, false, false);
                // The dislike dialog is bound to whichever activity ActivityHolder holds at load
                // time.
                TTAdDislike dislike = ad.getDislikeDialog(ActivityHolder.getInstance().getActivity());
                dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Any dislike choice removes this item from the cache, whatever reason was
                        // picked.
                        controller.removeAd(callback);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {
                        // Showing the dislike dialog also reports an impression on the item.
                        callback.notifyImpression();
                    }
                });
                // The ad view's close control opens the dislike dialog rather than removing the ad
                // directly.
                adView.setClickCloseListener(new DislikeCloseListener(dislike));
                FrameLayout frameLayout = new FrameLayout(AppContext.getInstance().getApplication());
                // Full width and 50 dp tall, converted to pixels for the device density, pinned
                // bottom-center in the frame.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(AppContext.getInstance().getApplication(), 50.0F));
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                frameLayout.addView(adView, layoutParams);
                if (container != null) {
                    container.attachScript(frameLayout, Base64Decryptor.decodeString(new byte[]{}, 181));
                } else {
                    // these params are built but not applied; the content view reuses layoutParams
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // Fallback puts the frame on top of the current activity's content and logs
                    // this case as an error.
                    ActivityHolder.getInstance().getActivity().addContentView(frameLayout, layoutParams);
                    Logger2.error(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 60));
                }
                // Stored under the item's ad key only after the frame is placed, so the cache can
                // look up this item's frame later.
                controller.containers.put(callback.getAdKey(), frameLayout);
                // Exposure is reported here as soon as the frame is placed, separately from the
                // SDK's own onAdShow callback.
                callback.notifyExposed();
            }
        } else {
            callback.notifyError("", Base64Decryptor.decodeString(new byte[]{}, 119));
            Logger2.error(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 155));
        }
    }

    public NativeAdLoadHandler(FeedAdCache controller, AdItem callback, ViewBridge container) {
        this.controller = controller;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onError(int code, String message) {
        // The numeric SDK code reaches the item as a string, so code 40001 becomes "40001", next
        // to the SDK message; the log line joins the formatted code and the message.
        callback.notifyError(String.valueOf(code), message);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.formatInto(new byte[]{}, 243, builder, code);
        Logger2.error(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decodeString(new byte[]{}, 175)).append(message).toString());
    }
}
