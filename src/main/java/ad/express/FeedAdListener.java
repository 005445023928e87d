/*
 * Handles the result of one Baidu native feed ad request for a mediation slot. On a successful
 * load it takes the first response, records its price, stores it in the shared cache under the
 * slot's key, and builds a NativeAdData with text, logo, images, an optional video view and an
 * optional shake wrapper. The render type chosen while building decides whether the ad is reported
 * loaded, entered into bidding or failed. When the host later binds the ad to views, the
 * registration listener removes the cache entry, reports the show and bid win, and forwards clicks
 * and exposures to the AdItem. Failure and no-fill callbacks go straight to AdItem.onAdFailed.
 */
package ad.express;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.ad.model.AdRequest.AdViewRegisterListener;
import com.bratatec.ads.UrlImageView;
import app.ad.util.AdConfigManager;
import app.config4.ActivityHolder;
import app.device.util.ImageUtils;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import static com.valrozo.BaiduAdapter.TAG;

public class FeedAdListener implements BaiduNativeManager.FeedAdListener {

    /**
     * Slot this listener reports to: load, bid, click, exposure and failure results are forwarded
     * to it.
     */
    public final AdItem adItem;
    /**
     * Shared cache whose nativeAds map holds the loaded response under the slot's ad key from load
     * until the ad is registered for display.
     */
    public final NativeAdCache feedCache;

    public FeedAdListener(NativeAdCache feedCache, AdItem adItem) {
        this.feedCache = feedCache;
        this.adItem = adItem;
    }

    /**
     * 加载原生广告成功
     */
    @Override
    public void onNativeLoad(final List<NativeResponse> nativeResponses) {

        // Called before the list is checked, so the slot registers a response even for an empty
        // list; an empty list or a null first entry then returns without reporting loaded or
        // failed.
        adItem.onResponse();
        if (nativeResponses == null || nativeResponses.size() <= 0 || nativeResponses.get(0) == null) {
            return;
        }
        // Only the first response is used; any further entries are ignored.
        final NativeResponse nativeResponse = nativeResponses.get(0);
        // Bidding slots report the response's own eCPM level, fixed-price slots their configured
        // price as a string; a bidding response with no eCPM is only logged here and fails later,
        // when the bid would be submitted.
        if (adItem.isBidding()) {
            if (TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                Logger2.debugMessage(TAG, Base64Decryptor.decodeString(new byte[]{}, 9));
            } else {
                Inspent.tjEvent(adItem, nativeResponse.getECPMLevel());
            }
        } else {
            Inspent.tjEvent(adItem, adItem.getPrice() + "");
        }

        // Stored before any view is built so the bidding-failure path can find it in the map;
        // registerAd removes it again.
        feedCache.nativeAds.put(adItem.getAdKey(), nativeResponse);
        final NativeAdData nativeDp = new NativeAdData(AppContext.getManager().getApplication(), adItem);
        nativeDp.setDesc(nativeResponse.getDesc());
        nativeDp.setTitle(nativeResponse.getTitle());
        nativeDp.setIconUrl(nativeResponse.getIconUrl());
        //摇一摇控件
        final View feedShakeView = nativeResponse.renderShakeView(80, 80, new ShakeDismissListener());
        // Logs whether the SDK supplied a shake view; a null result leaves the media view
        // unwrapped below.
        Logger2.debugMessageAlt(TAG, new StringBuilder().append( Base64Decryptor.decodeString(new byte[]{}, 103)) .append( feedShakeView == null).toString());

        // The logo is the bundled resource passed through ImageUtils.scaleBitmap with 30 and 30.
        nativeDp.setLogoBitmap(ImageUtils.scaleBitmap(BitmapFactory.decodeResource(AppContext.getManager().getApplication().getResources(), R.drawable.baidu_logo), 30, 30));
        ArrayList<String> images = new ArrayList<>();
        // Single image URLs of five characters or fewer are treated as absent and set no render
        // type.
        if (nativeResponse.getImageUrl() != null && nativeResponse.getImageUrl().length() > 5) {
            Logger2.debugMessageAlt(TAG, Base64Decryptor.decodeString(new byte[]{}, 77));
            images.add(nativeResponse.getImageUrl());
            nativeDp.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 45));
        }
        // Multi-picture URLs take precedence: the list is cleared first, so one single URL plus
        // three multi URLs leaves just the three, and the render type depends on whether there is
        // one picture or several.
        if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
            images.clear();
            for (String url : nativeResponse.getMultiPicUrls()) {
                images.add(url);
            }
            Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 76));
            if (nativeResponse.getMultiPicUrls().size() == 1) {
                nativeDp.setRenderType(StringDecoder.decodeString(new byte[]{}, 254));
            } else {
                nativeDp.setRenderType(StringDecoder.decodeString(new byte[]{}, 79));
            }
        }
        nativeDp.addImages(images);
        //加入视频渲染模板
        if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
            // A video URL overrides any image render type and makes the video view the media view,
            // while the image list is kept.
            Logger2.debugMessageAlt(TAG, Base64Decryptor.decodeString(new byte[]{}, 202) + adItem.getMuteMode());
            XNativeView videoView = new XNativeView(AppContext.getManager().getApplication());
            videoView.setNativeItem(nativeResponse);
            // Rendering also happens again on each attach through VideoAttachListener, which
            // pauses the video on detach.
            videoView.render();
            //设置是否开启静音模式
            if (adItem.getMuteMode().equals(Base64Decryptor.decodeString(new byte[]{}, 212))) {
                // Sound plays only when the slot's mute mode equals one decoded value; any other
                // mode mutes the video.
                videoView.setVideoMute(false);
            } else {
                videoView.setVideoMute(true);
            }

            //设置进度条样式
            videoView.setShowProgress(true);
            videoView.setProgressBarColor(Color.GRAY);
            videoView.setProgressBackgroundColor(Color.BLACK);
            videoView.setProgressHeightInDp(1);

            nativeDp.setMediaView(videoView);
            nativeDp.setRenderType(StringDecoder.decodeString(new byte[]{}, 195));
            // The attach listener ties playback to window attachment; VideoStateListener only logs
            // playback events.
            videoView.addOnAttachStateChangeListener(new VideoAttachListener(videoView));
            videoView.setNativeVideoListener(new VideoStateListener());
        }
        //随机摇一摇模板
        if (feedShakeView != null) {
            // With a shake view, the media view becomes an inflated layout holding the current
            // media in one container and the shake view, 240 by 240 and centred, in the touch
            // container.
            View inflate = LayoutInflater.from(AppContext.getManager().getContext()).inflate(R.layout.w3o, null);
            RelativeLayout llImg = (RelativeLayout) inflate.findViewById(R.id.vwa);
            View llTouch = inflate.findViewById(R.id.vm9);
            RelativeLayout.LayoutParams dpParams = new RelativeLayout.LayoutParams(240, 240);
            dpParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // A video view set above is reused; otherwise an image view is created from a randomly
            // picked image.
            View gdtView = nativeDp.getMediaView();
            String imageUrl;
            if (gdtView == null) {
                List<String> imageUrls = nativeDp.getImageList();
                if (imageUrls != null && !imageUrls.isEmpty()) {
                    // nextInt returns an index from 0 to size minus 1, so three images yield index
                    // 0, 1 or 2.
                    int i = new Random().nextInt(imageUrls.size());
                    Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 174) + imageUrls.size() + StringDecoder.decodeString(new byte[]{}, 120) + i);
                    imageUrl = imageUrls.get(i);
                } else {
                    // With no images the URL falls back to the data's own image URL.
                    imageUrl = nativeDp.getImageUrl();
                }
                gdtView = new UrlImageView(ActivityHolder.getInstance().getApplication());
                ((UrlImageView) gdtView).setScaleType(ImageView.ScaleType.FIT_XY);
                ((UrlImageView) gdtView).setImageUrl(imageUrl);
            }

            llImg.addView(gdtView);
            ((RelativeLayout) llTouch).addView(feedShakeView, dpParams);

            // Replaces the video view as media view; the video stays inside the inflated layout.
            nativeDp.setMediaView(inflate);
        }
        // The button label depends only on whether the response needs an app download.
        nativeDp.setButtonText(nativeResponse.isNeedDownloadApp() ? StringDecoder.decodeString(new byte[]{}, 59) : Base64Decryptor.decodeString(new byte[]{}, 249));
        // Runs when the host binds the ad to its views, after the load result has been reported.
        nativeDp.setRegisterViewListener(new AdViewRegisterListener() {
            @Override
            public void registerAd(AdViewBinder binder, final List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                final View adView = binder.getRootView();
                // Removing the entry here means a shown ad is no longer in the map handed to
                // reportBiddingFailure.
                feedCache.nativeAds.remove(adItem.getAdKey());
                Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 212) + adItem.getAdKey());
                Inspent.tjShowEvent(adItem);
                if (adItem.isBidding() && nativeResponse != null) {
                    if (!TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                        // The win notice carries the eCPM passed through
                        // AdConfigManager.randomizeDown, not the raw value submitted at load.
                        int biddingPrice = AdConfigManager.randomizeDown(Integer.parseInt(nativeResponse.getECPMLevel()));
                        nativeResponse.biddingSuccess(BiddingHelper.buildBidParams(StringDecoder.decodeString(new byte[]{}, 191), true, biddingPrice), null);
                    }
                }
                // The same click views are passed as both the click and the creative views.
                nativeResponse.registerViewForInteraction(adView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                    @Override
                    public void onAdClick() {
                        // Slot callbacks are posted to the ad view's queue so they run on the main
                        // thread after this SDK callback returns.
                        adView.post(new Runnable() {
                            @Override
                            public void run() {
                                adItem.onAdClicked();
                            }
                        });
                        Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 59));
                    }

                    @Override
                    public void onADExposed() {
                        // 广告出现,回调
                        Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 120));
                        adView.post(new Runnable() {
                            @Override
                            public void run() {
                                adItem.onAdExposed();
                            }
                        });
                    }

                    // Exposure failures are ignored, so the slot gets no report in that case.
                    @Override
                    public void onADExposureFailed(int p0) {
                    }

                    @Override
                    public void onADStatusChanged() {
                        Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 70));
                    }

                    @Override
                    public void onAdUnionClick() {
                        // Union clicks reach the slot the same way as ordinary clicks.
                        adView.post(new Runnable() {
                            @Override
                            public void run() {
                                adItem.onAdClicked();
                            }
                        });
                        Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 186));
                    }
                });
                // The close callback set on each registration only logs.
                adItem.setCloseCallback(new NativeCloseListener());
            }
        });
        // A null render type means no image, multi-image or video content set one, so the slot is
        // failed.
        if (nativeDp.getRenderType() != null) {
            // The result callback is installed before the price is submitted so it is in place
            // when the bid result arrives; a win reports the built data, a loss hands the cache
            // map to reportBiddingFailure.
            if (adItem.isBidding()) {
                //如果是竞价的广告
                adItem.setResultCallback(new AdItem.AdResultCallback() {
                    @Override
                    public void onFail() {
                        feedCache.reportBiddingFailure(feedCache.nativeAds, adItem);
                    }

                    @Override
                    public void onWin() {
                        adItem.onAdLoaded(nativeDp);
                    }
                });
                // Bidding without an eCPM level fails the slot with an empty code.
                if (!TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                    int biddingPrice = Integer.parseInt(nativeResponse.getECPMLevel());
                    adItem.submitBidPrice(biddingPrice);
                } else {
                    adItem.onAdFailed("", StringDecoder.decodeString(new byte[]{}, 139));
                }
            } else {
                // Fixed-price slots are reported loaded at once.
                adItem.onAdLoaded(nativeDp);
            }

            Logger2.debugMessageAlt(TAG, Base64Decryptor.decodeString(new byte[]{}, 174));
        } else {
            adItem.onAdFailed("", Base64Decryptor.decodeString(new byte[]{}, 121));
            Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 39));
        }

    }


    @Override
    public void onLpClosed() {
        Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 81));
    }

    @Override
    public void onNativeFail(int reasonCode, String message, NativeResponse nativeResponse) {
        // The reason code is passed as a decimal string, so 3 becomes "3".
        adItem.onAdFailed(reasonCode + "", message);
        StringBuilderHelper.appendAndLog(new byte[]{}, 236, new StringBuilder(), message, TAG);
    }

    @Override
    public void onNoAd(int reasonCode, String message, NativeResponse nativeResponse) {
        // No-fill reaches the slot exactly like a load failure.
        adItem.onAdFailed(reasonCode + "", message);
        Logger2.debugMessageAlt(TAG, StringDecoder.decodeString(new byte[]{}, 111) + message);

    }

    @Override
    public void onVideoDownloadFailed() {
        // Video download results are only logged and do not change the slot's state.
        Logger2.debugMessageAlt(TAG, Base64Decryptor.decodeString(new byte[]{}, 110));
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger2.debugMessageAlt(TAG, Base64Decryptor.decodeString(new byte[]{}, 179));
    }
}
