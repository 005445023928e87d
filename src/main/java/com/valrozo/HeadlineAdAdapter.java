/*
 * Routes the ad requests of a mediation layer to the ByteDance open ad SDK (TTAdSdk), with one
 * branch for each ad type string an AdItem carries. loadAD fetches ads into per-type loader caches
 * keyed by request id. openAD takes the cached ad out, reports a bidding win where needed and
 * shows it through the ViewBridge or the current activity. closeAD and clearTimeOutAd release or
 * drop those entries, and clearTimeOutAd reports a bidding loss for ads that timed out. init must
 * run first because it creates the loaders the other methods dereference, while splash display
 * state lives in the SplashAdController, SplashAdView and SplashHolder singletons, which
 * onBackPressed also reads.
 */
package com.valrozo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.velraria.DeviceInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import app.ads.feed.FeedAdLoader;
import app.ads.feed.NativeExpressLoader;
import app.ads.feed.FeedAdCache;
import app.ads.feed.AdDismissHandler;
import app.ads.feed.AdSdkInitializer;
import app.ads.feed.DisplayUtils;
import app.ads.feed.NoOpClickListener;
import app.ads.feed.AdDownloadListener;
import app.ads.feed.FullScreenVideoLoader;
import app.ads.feed.SplashAdController;
import app.ads.feed.SplashAdHandler;
import app.ads.feed.NativeAdLoadHandler;
import app.ads.feed.AdSlotHolder;
import app.ads.feed.FullScreenAdListener;
import app.ads.feed.NativeExpressLoadListener;
import app.ads.feed.ShowRewardVideoTask;
import app.ads.feed.RewardAdListener;
import app.ads.feed.SplashHolder;
import app.ads.feed.ExpressAdLoader;
import app.ads.feed.SplashAdListener;
import app.ads.feed.ExpressDrawAdLoader;
import app.ads.feed.FeedAdLoader2;
import app.ads.feed.ActionType;
import app.ads.feed.SplashAdView;
import app.ads.feed.FeedAdLoader3;
import app.ads.feed.DislikeCallback;
import app.ads.feed.RewardVideoLoader;
import app.ad.util.AdConfigManager;
import app.ad.model.AdBannerView;
import app.ad.model.NativeAdData;
import app.config4.ActivityHolder;
import app.config.remote2.SplashConfig;
import app.device.util.Logger2;
import app.event.toast.ViewUtil;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.BaseAdAdapter;
import ad.mediation.adapter.ParamMap;
import ad.mediation.adapter.ViewBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The loader fields below are the adapter's own state. Splash state lives in singletons instead,
 * so it persists across separate calls into this adapter.
 */
public class HeadlineAdAdapter extends BaseAdAdapter {

    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    public static String TAG = "ad-headline";

    /**
     * Decoded once when the class is first loaded. It is separate from getName, which decodes its
     * own value on every call.
     */
    public final static String adapterName = Base64Decryptor.decodeString(new byte[]{}, 134);

    /**
     * Per-type loaders created in init. All but headlineDraw expose maps of loaded ads keyed by
     * request id, which openAD, closeAD and clearTimeOutAd read and remove from; headlineDraw is
     * only asked to load.
     */
    private RewardVideoLoader mHeadlineVideo;
    private FeedAdLoader3 mHeadlineMsgNative;
    private FullScreenVideoLoader mHeadlinePlaqueVideo;
    private FeedAdCache mHeadlineNative;
    private NativeExpressLoader headlineMsgModel;
    private ExpressDrawAdLoader headlineDraw;
    /**
     * Besides its expressAds map, this holder carries primeRit and loadCount, which persist across
     * banner loads and drive the prime rit counting in loadAD.
     */
    private AdSlotHolder headlineBanner;

    /**
     * Drops a loaded ad whose request timed out. The type string is matched first by hashCode and
     * then by equals against a decoded constant, giving a branch index. A hash match with unequal
     * text, or an unknown hash, gives -1 and nothing is released. Each branch looks the ad up by
     * request id in the matching cache, reports a loss to the SDK for bidding items, and then
     * removes the entry whether or not it was present.
     */
    @Override
    public void clearTimeOutAd(AdItem adItem) {

        String type = adItem.getType();
        // Starts at 6 because the last hash case leaves the index unchanged on a match, and 6 then
        // shares the full-screen video branch with index 1.
        int index = 6;
        switch (type.hashCode()) {
            case -1396342996:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 19))) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case -985760068:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 226))) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case -895866265:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 165))) {
                    index = -1;
                    break;
                }
                index = 2;
                break;
            case 108417:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 102))) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case 112202875:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 132))) {
                    index = -1;
                    break;
                }
                index = 4;
                break;
            case 115328330:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 47))) {
                    index = -1;
                    break;
                }
                index = 5;
                break;
            case 433879839:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 59))) {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        // Index to cache: 0 is the banner holder, 1 and 6 are full-screen video, 2 is the splash
        // controller, 3 is mHeadlineMsgNative, 4 is reward video and 5 is headlineMsgModel.
        switch (index) {
            case 0:
                // For bidding items the loss price is an Integer read from the ad's media extra
                // info and passed through AdConfigManager.randomizeUp, together with a decoded
                // reason string. The same pattern repeats in every branch of this switch.
                if (adItem.isBidding() && headlineBanner.expressAds.get(adItem.getRequestId()) != null) {
                    headlineBanner.expressAds.get(adItem.getRequestId())
                            .loss((double) AdConfigManager.randomizeUp((Integer) headlineBanner.expressAds.get(adItem.getRequestId())
                                    .getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 50))),
                                    Base64Decryptor.decodeString(new byte[]{}, 230), null);
                }
                // Removal also runs for non-bidding items and for absent entries, so after this
                // call the request id has no entry in this cache.
                headlineBanner.expressAds.remove(adItem.getRequestId());
                break;
            // Two type strings end here: the one mapped to 1, and the one whose hash case keeps
            // the initial index 6.
            case 1:
            case 6:
                if (adItem.isBidding() && mHeadlinePlaqueVideo.fullScreenAds.get(adItem.getRequestId()) != null) {
                    mHeadlinePlaqueVideo.fullScreenAds.get(adItem.getRequestId())
                            .loss((double) AdConfigManager.randomizeUp((Integer) mHeadlinePlaqueVideo.fullScreenAds.get(adItem.getRequestId())
                                    .getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 173))),
                                    StringDecoder.decodeString(new byte[]{}, 60), null);
                }
                mHeadlinePlaqueVideo.fullScreenAds.remove(adItem.getRequestId());
                break;
            case 2: {
                // Splash ads are cached in the SplashAdController singleton rather than in a field
                // of this adapter.
                SplashAdController splashAdController = SplashAdController.getInstance();
                if (adItem.isBidding() && splashAdController.splashAds.get(adItem.getRequestId()) != null) {
                    splashAdController.splashAds.get(adItem.getRequestId())
                            .loss((double) AdConfigManager.randomizeUp((Integer) splashAdController.splashAds.get(adItem.getRequestId())
                                    .getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 80))),
                                    StringDecoder.decodeString(new byte[]{}, 129), null);
                }
                splashAdController.splashAds.remove(adItem.getRequestId());
                break;
            }
            case 3:
                if (adItem.isBidding() && mHeadlineMsgNative.adCache.get(adItem.getRequestId()) != null) {
                    mHeadlineMsgNative.adCache.get(adItem.getRequestId())
                            .loss((double) AdConfigManager.randomizeUp((Integer) mHeadlineMsgNative.adCache.get(adItem.getRequestId())
                                    .getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 79))),
                                    StringDecoder.decodeString(new byte[]{}, 147), null);
                }
                mHeadlineMsgNative.adCache.remove(adItem.getRequestId());
                break;
            case 4:
                if (adItem.isBidding() && mHeadlineVideo.adCache.get(adItem.getRequestId()) != null) {
                    mHeadlineVideo.adCache.get(adItem.getRequestId())
                            .loss((double) AdConfigManager.randomizeUp((Integer) mHeadlineVideo.adCache.get(adItem.getRequestId())
                                    .getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 232))),
                                    StringDecoder.decodeString(new byte[]{}, 189), null);
                }
                mHeadlineVideo.adCache.remove(adItem.getRequestId());
                break;
            case 5:
                if (adItem.isBidding() && headlineMsgModel.loadedAds.get(adItem.getRequestId()) != null) {
                    headlineMsgModel.loadedAds.get(adItem.getRequestId())
                            .loss((double) AdConfigManager.randomizeUp((Integer) headlineMsgModel.loadedAds.get(adItem.getRequestId())
                                    .getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 82))),
                                    StringDecoder.decodeString(new byte[]{}, 87), null);
                }
                headlineMsgModel.loadedAds.remove(adItem.getRequestId());
                break;
            default:
                break;
        }
    }

    /**
     * Releases whatever a closed ad left behind. After logging the type and trace id, the type is
     * mapped to an index by the same hash-then-equals pattern. The index starts at 10, which one
     * hash case keeps on a match and which only releases the AdItem. Unknown types give -1, and
     * the case mapped to 11 has no branch, so both fall to default and do nothing.
     */
    @Override
    public void closeAD(AdItem adItem) {

        String type = adItem.getType();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendLabel(new byte[]{}, 89, builder, type);
        int index = 10;
        Logger2.debug(TAG, builder.append(StringDecoder.decodeString(new byte[]{}, 141)).append(adItem.getTraceId()).toString());
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 106))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -1733298371:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 114))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1643404568:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 2))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 124))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 226))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 71))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 136))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 3091780:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 197))) {
                    break;
                }
                index = -1;
                break;
            case 112202875:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 190))) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 115328330:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 22))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 433879839:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 7))) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 2027751386:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 170))) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // Splash close is handed to the controller with the whole AdItem, and the item is
            // released afterwards.
            case 0:
                SplashAdController.getInstance().destroySplashAd(adItem);
                adItem.release();
                break;
            // For a native splash, a close is reported only if SplashAdView marks the ad as on
            // screen. The flag is then cleared, so a repeated close reports nothing. The root
            // layout is hidden and dropped, and the skip countdown is stopped when one exists.
            case 1:
                if (SplashAdView.getInstance().adShown) {
                    adItem.reportClose();
                }
                SplashAdView.getInstance().adShown = false;
                ViewUtil.hideView(SplashAdView.getInstance().rootLayout);

                if (SplashAdView.getInstance().skipButton != null) {
                    SplashAdView.getInstance().skipButton.stop();
                }
                SplashAdView.getInstance().rootLayout = null;
                adItem.release();
                break;
            // Banner cleanup is delegated to the holder that also owns the expressAds map filled
            // during load.
            case 2:
                headlineBanner.releaseAd(adItem);
                break;
            case 3:
                mHeadlineNative.removeAd(adItem);
                break;
            // Indexes 4 and 5 only log and release. Index 6 reports a close through the AdItem
            // before releasing it.
            case 4:
                Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 173));
                adItem.release();
                break;
            case 5:
                Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 168));
                adItem.release();
                break;
            case 6:
                adItem.reportClose();
                adItem.release();
                break;
            // Closing a full-screen video removes its cache entry. It then finishes the activity
            // ActivityHolder currently reports, not an activity taken from the AdItem.
            case 7:
            case 8:
                mHeadlinePlaqueVideo.fullScreenAds.remove(adItem.getRequestId());
                ActivityHolder.getInstance().getCurrentActivity().finish();
                break;
            // Closing a reward video only drops its cache entry; no release or close report is
            // made here.
            case 9:
                mHeadlineVideo.adCache.remove(adItem.getRequestId());
                break;
            case 10:
                adItem.release();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the ad for an AdItem. The type is matched as in closeAD, starting at index 3, which
     * one hash case keeps on a match and which loads a native ad on demand. Indexes 4, 5 and 10
     * have no branch and fall to default. The splash, native and bidding banner branches report a
     * show error when the ViewBridge or its activity is missing, while the video branches only
     * log.
     */
    @Override
    public void openAD(AdItem adItem, ViewBridge viewBridge) {

        String type = adItem.getType();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendField(new byte[]{}, 90, builder, type);
        Logger2.debug(TAG, builder.append(Base64Decryptor.decodeString(new byte[]{}, 112)).append(adItem.getTraceId()).toString());
        int index = 3;
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 215))) {
                    break;
                }
                index = -1;
                break;
            case -1733298371:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 37))) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1643404568:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 197))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1396342996:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 16))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 147))) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -895866265:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 195))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 236))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 112202875:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 40))) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 115328330:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 106))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 433879839:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 78))) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 2027751386:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 120))) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                SplashAdController controller = SplashAdController.getInstance();
                if (viewBridge != null && viewBridge.getActivity() != null) {
                    // When no splash is cached for this request, nothing is shown and no error is
                    // reported.
                    CSJSplashAd cSJSplashAd = controller.splashAds.get(adItem.getRequestId());

                    // A bidding win is reported before showing. Its price is the media extra
                    // Integer passed through AdConfigManager.randomizeDown, mirroring the loss
                    // path in clearTimeOutAd.
                    if (adItem.isBidding() && cSJSplashAd != null) {
                        cSJSplashAd.win((double) AdConfigManager.randomizeDown((Integer) cSJSplashAd.getMediaExtraInfo()
                                .get(Base64Decryptor.decodeString(new byte[]{}, 41))));
                    }

                    if (cSJSplashAd != null) {
                        SplashAdController splash = SplashAdController.getInstance();
                        RelativeLayout oldLayout = splash.splashLayout;
                        if (oldLayout != null) {
                            // drop the layout of a splash that is still attached
                            ViewGroup parent = (ViewGroup) oldLayout.getParent();
                            if (parent != null) {
                                parent.removeView(splash.splashLayout);
                            }
                            splash.splashLayout = null;
                            // The AdItem that owned the old layout is released together with it,
                            // so only the new request stays current in the controller.
                            AdItem previousItem = splash.currentRequest;
                            if (previousItem != null) {
                                previousItem.release();
                            }
                        }
                        // Setting loading makes onBackPressed report the back key as handled for
                        // as long as the flag stays true.
                        splash.loading = true;
                        Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 217));
                        splash.currentRequest = adItem;
                        splash.pendingDisplay = false;
                        // The layout is inflated with the application context, not an activity,
                        // and handed to the ViewBridge to attach. Its container view receives the
                        // SDK splash view below.
                        splash.splashLayout = (RelativeLayout) View.inflate(AppContext.getManager().getApplication(),
                                R.layout.tcu, null);
                        viewBridge.attachScript(splash.splashLayout, StringDecoder.decodeString(new byte[]{}, 184));
                        splash.container = (FrameLayout) splash.splashLayout.findViewById(R.id.jot);
                        splash.splashLayout.setVisibility(View.VISIBLE);
                        splash.container.setVisibility(View.VISIBLE);
                        // The layout is stored under the current request's id, which is adItem's
                        // id at this point.
                        splash.containerViews.put(splash.currentRequest.getRequestId(), splash.splashLayout);
                        if (splash.splashLayout == null) {
                            StringBuilder builder1 = new StringBuilder();
                            StringBuilderHelper.appendBoolean(new byte[]{}, 27, builder1, false);
                            Logger2.debug(TAG, builder1.append(splash.splashLayout == null).toString());
                        } else {
                            View splashView = cSJSplashAd.getSplashView();
                            // The container is cleared first, so views from an earlier splash do
                            // not stack under the new one.
                            splash.container.removeAllViews();
                            splash.container.addView(splashView);
                            cSJSplashAd.setSplashAdListener(new SplashAdHandler(splash));
                        }
                        // The entry is removed once the ad is shown, so a second openAD for the
                        // same request finds nothing and shows nothing.
                        controller.splashAds.remove(adItem.getRequestId());
                    }
                } else {
                    Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 88));
                    adItem.reportShowError("", Base64Decryptor.decodeString(new byte[]{}, 87));
                }
                break;
            }
            case 1:
                if (viewBridge != null && viewBridge.getActivity() != null) {
                    // Both the native ad and its bitmap must be cached for this request. If either
                    // is missing, nothing is shown and no error is reported.
                    if (mHeadlineNative.nativeAds.get(adItem.getRequestId()) != null && mHeadlineNative.bitmaps.get(adItem.getRequestId()) != null) {
                        TTNativeAd ttNativeAd = mHeadlineNative.nativeAds.get(adItem.getRequestId());
                        Bitmap bitmap = mHeadlineNative.bitmaps.get(adItem.getRequestId());
                        // When SplashAdView cannot build its views in the current activity, the
                        // item is failed and released here rather than left pending.
                        if (SplashAdView.getInstance().initViews(ActivityHolder.getInstance().getCurrentActivity(), viewBridge)) {
                            SplashAdView.getInstance().adShown = true;
                            SplashAdView.getInstance().adItem = adItem;
                            SplashAdView.getInstance().showAd(ActivityHolder.getInstance().getCurrentActivity(), ttNativeAd, bitmap);
                        } else {
                            adItem.reportShowError("", StringDecoder.decodeString(new byte[]{}, 137));
                            adItem.release();
                        }
                    }
                    // Both entries are removed whenever a bridge was present, whether or not the
                    // ad was shown, so a later openAD for the same request does nothing.
                    mHeadlineNative.nativeAds.remove(adItem.getRequestId());
                    mHeadlineNative.bitmaps.remove(adItem.getRequestId());
                } else {
                    Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 192));
                    adItem.reportShowError("", Base64Decryptor.decodeString(new byte[]{}, 218));
                }
                break;
            case 2: {
                // Non-bidding banners are loaded at show time rather than in loadAD, and
                // ExpressAdLoader receives the holder, the item and the bridge. Bidding banners
                // skip this block and use the ad cached during loadAD.
                if (!adItem.isBidding()) {
                    Activity activity = ActivityHolder.getInstance().getCurrentActivity();
                    Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 142) + adItem.getCodeId());
                    AppContext.getManager().getApplication().getResources().getDisplayMetrics();
                    float density = AppContext.getManager().getApplication().getResources().getDisplayMetrics().density;
                    int sizeIndex = SplashConfig.getInstance().getIconSize();
                    Point dispPoint = new Point();
                    activity.getWindowManager().getDefaultDisplay().getSize(dispPoint);
                    Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 8) + dispPoint.x);
                    int bannerWidth;
                    int bannerHeight;
                    // Width rule: with an icon size of 0 the width is 13/32 of the display width
                    // in integer arithmetic, so 1080 px gives 14040 / 32 = 438. Any other icon
                    // size uses the full width. The chosen width then goes through
                    // AdSlotHolder.dpToPx.
                    if (sizeIndex == 0) {
                        int screenWidth = dispPoint.x;
                        bannerWidth = screenWidth * 13 / 32;
                        bannerHeight = Math.round(screenWidth / 6.4F / 2.0F);
                        Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 206));
                    } else {
                        Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 36));
                        bannerWidth = dispPoint.x;
                        bannerHeight = Math.round(bannerWidth / 6.4F);
                    }
                    Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 164) + bannerWidth);
                    int expectedWidth = AdSlotHolder.dpToPx(bannerWidth);
                    Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 90) + expectedWidth);
                    // The slot asks for one ad with an express view of the computed width by 55
                    // and an image size of 640 by 100.
                    AdSlot slot = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                            .setAdCount(1).setExpressViewAcceptedSize(expectedWidth, 55.0F)
                            .setImageAcceptedSize(640, 100).build();
                    TTAdSdk.getAdManager().createAdNative(AppContext.getManager().getApplication())
                            .loadBannerExpressAd(slot, new ExpressAdLoader(headlineBanner, adItem, viewBridge));
                    break;
                }
                if (viewBridge != null && viewBridge.getActivity() != null) {
                    Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 203));
                    // A bidding banner is not shown while the app is in the background. A show
                    // error is reported, and the cached ad is left in expressAds.
                    if (AppContext.getManager().isInBackground()) {
                        adItem.reportShowError("", StringDecoder.decodeString(new byte[]{}, 130));
                        Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 107));
                        break;
                    }
                    TTNativeExpressAd ttNativeExpressAd = headlineBanner.expressAds.get(adItem.getRequestId());
                    if (ttNativeExpressAd != null && adItem.isBidding()) {
                        ttNativeExpressAd.win((double) AdConfigManager.randomizeDown((Integer) ttNativeExpressAd.getMediaExtraInfo()
                                .get(StringDecoder.decodeString(new byte[]{}, 0))));
                    }
                    // Rendering is skipped for an AdItem whose status is already closed, so a
                    // close that arrives before show leaves the banner unrendered.
                    if (ttNativeExpressAd != null && adItem.getStatus() != AdItem.STATUS_CLOSED) {
                        ttNativeExpressAd.setExpressInteractionListener(new ActionType(headlineBanner, adItem, viewBridge));
                        ttNativeExpressAd.setDislikeCallback(viewBridge.getActivity(), new DislikeCallback(headlineBanner, adItem));
                        ttNativeExpressAd.render();
                    }
                } else {
                    Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 94));
                    adItem.reportShowError("", Base64Decryptor.decodeString(new byte[]{}, 101));
                }
                break;
            }
            case 3: {
                // The native cache is flagged as attached before loading, and NativeAdLoadHandler
                // receives the ViewBridge along with the item.
                mHeadlineNative.attached = true;
                AdSlot slot = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setAdCount(1)
                        .setSupportDeepLink(true).setImageAcceptedSize(690, 690).build();
                TTAdSdk.getAdManager().createAdNative(AppContext.getManager().getApplication())
                        .loadNativeAd(slot, new NativeAdLoadHandler(mHeadlineNative, adItem, viewBridge));
                break;
            }
            case 6: {
                // The prepared native data is taken out of adHolders up front, so it is consumed
                // even when showing fails below.
                NativeAdData localAd = mHeadlineNative.adHolders.get(adItem.getRequestId());
                mHeadlineNative.adHolders.remove(adItem.getRequestId());
                String message;
                if (localAd != null) {
                    // This branch checks the activity from ActivityHolder instead of the bridge's
                    // activity, and builds the banner view in that activity.
                    if (viewBridge != null && ActivityHolder.getInstance().getCurrentActivity() != null) {
                        int width = (int) (0 * 0.8);
                        AdBannerView adView = new AdBannerView(ActivityHolder.getInstance().getCurrentActivity());
                        adView.renderView(localAd, width, mHeadlineNative.currentPosition);
                        adView.setClickCloseListener(new AdDismissHandler(adItem));
                        ArrayList<View> clickView = new ArrayList<>();
                        clickView.add(adView);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, mHeadlineNative.currentPosition);
                        layoutParams.gravity = Gravity.CENTER;
                        // The banner view itself is the only view registered as clickable through
                        // addViewToGroup.
                        localAd.addViewToGroup(adView, clickView, null);
                        break;
                    }
                    message = StringDecoder.decodeString(new byte[]{}, 49);
                } else {
                    message = Base64Decryptor.decodeString(new byte[]{}, 233);
                }
                // Both failure paths, missing data and missing bridge or activity, end in a single
                // show error, each with its own message.
                adItem.reportShowError("", message);
                break;
            }
            case 7:
            case 8: {
                // The full-screen ad stays in the cache after showing; closeAD removes it for
                // these two types.
                TTFullScreenVideoAd ttFullScreenVideoAd = mHeadlinePlaqueVideo.fullScreenAds.get(adItem.getRequestId());

                if (adItem.isBidding() && ttFullScreenVideoAd != null) {
                    ttFullScreenVideoAd.win((double) AdConfigManager.randomizeDown((Integer) ttFullScreenVideoAd.getMediaExtraInfo()
                            .get(Base64Decryptor.decodeString(new byte[]{}, 47))));
                }

                String message;
                if (ttFullScreenVideoAd != null) {
                    if (viewBridge != null && viewBridge.getActivity() != null) {
                        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(mHeadlinePlaqueVideo, adItem));
                        // The video is shown on the activity from ActivityHolder, although the
                        // check above tested the bridge's activity.
                        ttFullScreenVideoAd.showFullScreenVideoAd(ActivityHolder.getInstance().getCurrentActivity());
                        break;
                    }
                    message = StringDecoder.decodeString(new byte[]{}, 188);
                } else {
                    message = StringDecoder.decodeString(new byte[]{}, 14);
                }
                // Failures in this branch are only logged; no show error is reported through the
                // AdItem.
                Logger2.info(TAG, message);
                break;
            }
            case 9: {
                // The reward ad also stays cached after showing, and closeAD removes it.
                TTRewardVideoAd ttRewardVideoAd = mHeadlineVideo.adCache.get(adItem.getRequestId());
                if (adItem.isBidding() && ttRewardVideoAd != null) {
                    ttRewardVideoAd.win((double) AdConfigManager.randomizeDown((Integer) ttRewardVideoAd.getMediaExtraInfo()
                            .get(StringDecoder.decodeString(new byte[]{}, 207))));
                }

                String message;
                if (ttRewardVideoAd != null) {
                    if (viewBridge != null && viewBridge.getActivity() != null) {
                        Logger2.info(TAG, Base64Decryptor.decodeString(new byte[]{}, 63));

                        ttRewardVideoAd.setRewardAdInteractionListener(new RewardAdListener(mHeadlineVideo, adItem, ttRewardVideoAd));

                        ttRewardVideoAd.setDownloadListener(new AdDownloadListener());
                        // Showing is posted to the current activity's UI thread through
                        // ShowRewardVideoTask, while the listeners above are attached on the
                        // calling thread.
                        ActivityHolder.getInstance().getCurrentActivity().runOnUiThread(new ShowRewardVideoTask(ttRewardVideoAd));
                        break;
                    }
                    message = StringDecoder.decodeString(new byte[]{}, 14);
                } else {
                    message = Base64Decryptor.decodeString(new byte[]{}, 80);
                }
                Logger2.info(TAG, message);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts loading an ad for the AdItem's type. It first hands the code id and type to
     * Inspent.setAdStyle and logs the request id and bidding flag. The type is then matched by
     * hash and equals, starting at index 11, which one hash case keeps on a match and which, like
     * index 1, loads and reports nothing. A type that matches no case reaches default and reports
     * a load error with the code id. Most types go to a loader from init, while two build an
     * AdSlot here and call TTAdSdk directly.
     */
    @Override
    public void loadAD(AdItem adItem) {

        String type = adItem.getType();
        Inspent.setAdStyle(adItem.getCodeId(), adItem.getType());
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendField(new byte[]{}, 55, builder, type);
        Logger2.debug(TAG, builder.append(Base64Decryptor.decodeString(new byte[]{}, 225)).append(adItem.getRequestId()).append(StringDecoder.decodeString(new byte[]{}, 146)).append(adItem.isBidding()).toString());
        int index = 11;
        switch (type.hashCode()) {
            case -2143881299:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 23))) {
                    index = -1;
                    break;
                }
                index = 0;
                break;
            case -1733298371:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 225))) {
                    index = -1;
                    break;
                }
                index = 1;
                break;
            case -1643404568:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 146))) {
                    index = -1;
                    break;
                }
                index = 2;
                break;
            case -1396342996:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 159))) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            case -985760068:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 41))) {
                    index = -1;
                    break;
                }
                index = 4;
                break;
            case -895866265:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 139))) {
                    index = -1;
                    break;
                }
                index = 5;
                break;
            case 108417:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 132))) {
                    index = -1;
                    break;
                }
                index = 6;
                break;
            case 3091780:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 102))) {
                    index = -1;
                    break;
                }
                index = 7;
                break;
            case 112202875:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 222))) {
                    index = -1;
                    break;
                }
                index = 8;
                break;
            case 115328330:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 249))) {
                    index = -1;
                    break;
                }
                index = 9;
                break;
            case 433879839:
                if (!type.equals(StringDecoder.decodeString(new byte[]{}, 142))) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            case 2027751386:
                if (!type.equals(Base64Decryptor.decodeString(new byte[]{}, 111))) {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // Index 0 is refused at once with notifyLoadFail.
            case 0:
                adItem.notifyLoadFail();
                break;
            case 1:
            case 11:
                break;
            case 2: {
                // Image size follows orientation: 1080 by 1920 in portrait, 1920 by 1080
                // otherwise. FeedAdLoader2 receives mHeadlineNative as the destination for the
                // loaded feed ad.
                AdSlot slot = (ViewUtil.isPortrait(AppContext.getManager().getApplication())
                        ? new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        : new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true)
                        .setImageAcceptedSize(1920, 1080)).build();
                TTAdSdk.getAdManager().createAdNative(AppContext.getManager().getApplication())
                        .loadFeedAd(slot, new FeedAdLoader2(mHeadlineNative, adItem));
                break;
            }
            case 3: {
                // Banners load here only for bidding items. Non-bidding banners fail the load, and
                // openAD loads the same type at show time instead.
                if (!adItem.isBidding()) {
                    adItem.notifyLoadFail();
                    return;
                }
                Activity oo0O00Oo = ActivityHolder.getInstance().getCurrentActivity();
                Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 118) + adItem.getCodeId());
                AppContext.getManager().getApplication().getResources().getDisplayMetrics();

                float density = AppContext.getManager().getApplication().getResources().getDisplayMetrics().density;
                int sizeIndex = SplashConfig.getInstance().getIconSize();
                int bannerWidth;
                Point dispPoint = new Point();
                oo0O00Oo.getWindowManager().getDefaultDisplay().getSize(dispPoint);
                Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 127) + dispPoint.x);
                int bannerHeight;
                if (sizeIndex == 0) {
                    int screenWidth = dispPoint.x;
                    bannerWidth = screenWidth * 13 / 32;
                    bannerHeight = Math.round(screenWidth / 6.4F / 2.0F);
                    Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 98));
                } else {
                    Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 44));
                    bannerWidth = dispPoint.x;
                    bannerHeight = Math.round(bannerWidth / 6.4F);
                }
                Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 72) + bannerWidth);
                int expectedWidth = AdSlotHolder.dpToPx(bannerWidth);
                Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 182) + expectedWidth);
                // Uses the same width rule as the show-time banner load, plus the PRELOAD load
                // type. Prime rit fields are added below only when the item's JSON parameter
                // enables them.
                AdSlot.Builder adb = new AdSlot.Builder().setCodeId(adItem.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expectedWidth, 55.0F).setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);

                // The parameter holds a JSON object, and an empty or absent value skips the prime
                // rit logic entirely. A missing enable key makes getInt throw JSONException, which
                // the outer handler catches, so the slot is then built without prime rit fields.
                String info = adItem.getParam(Base64Decryptor.decodeString(new byte[]{}, 181));
                if (!TextUtils.isEmpty(info)) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        int enable = jsonObject.getInt(Base64Decryptor.decodeString(new byte[]{}, 60));
                        int period;
                        try {
                            // A missing period falls back to 0, which takes the attaching path on
                            // every load.
                            period = jsonObject.getInt(Base64Decryptor.decodeString(new byte[]{}, 110));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            period = 0;
                        }
                        if (enable == 1) {
                            // The first code id loaded with the feature enabled becomes the prime
                            // rit for all later banner loads through this holder.
                            if (headlineBanner.primeRit == null) {
                                headlineBanner.primeRit = adItem.getCodeId();
                            }
                            // the prime rit is only linked once every "period" bidding loads
                            int nextCount;
                            // Example with period 3 and loadCount 0: the first bidding load
                            // computes 1 < 3 and only stores 1, and the second stores 2. The third
                            // computes 3, which is not below 3, so it attaches the prime rit and
                            // resets the count to 0. Non-bidding loads, and any load with period
                            // 0, always take the attaching path and reset the count.
                            if (period != 0 && adItem.isBidding() && (nextCount = headlineBanner.loadCount + 1) < period) {
                                headlineBanner.loadCount = nextCount;
                            } else {
                                if (adItem.isBidding()) {
                                    Logger2.debug(TAG, adItem.getLabel() + Base64Decryptor.decodeString(new byte[]{}, 222) + period);
                                }
                                adb.setPrimeRit(headlineBanner.primeRit);
                                // The load sequence parameter must hold a decimal integer.
                                // Integer.valueOf throws NumberFormatException otherwise, and the
                                // handler below catches only JSONException.
                                adb.setAdloadSeq(Integer.valueOf(adItem.getParam(StringDecoder.decodeString(new byte[]{}, 228))));
                                Logger2.debug(TAG, Base64Decryptor.decodeString(new byte[]{}, 136) + headlineBanner.primeRit + StringDecoder.decodeString(new byte[]{}, 37) + adItem.getParam(Base64Decryptor.decodeString(new byte[]{}, 156)));
                                headlineBanner.loadCount = 0;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                AdSlot slot = adb.build();
                // NativeExpressLoadListener receives headlineBanner, whose expressAds map the
                // bidding branch of openAD reads by request id.
                TTAdSdk.getAdManager().createAdNative(AppContext.getManager().getApplication()).loadBannerExpressAd(slot, new NativeExpressLoadListener(headlineBanner, adItem));
                break;
            }
            // Two type strings share the full-screen video loader, matching the shared branches in
            // openAD and closeAD.
            case 4:
            case 10:
                mHeadlinePlaqueVideo.loadAd(adItem);
                break;
            case 5:
                // Splash loads go to the SplashAdController singleton, whose splashAds map openAD
                // and clearTimeOutAd read.
                SplashAdController.getInstance().requestSplashAd(adItem);
                break;
            case 6:
                mHeadlineMsgNative.loadAd(adItem);
                break;
            case 7:
                headlineDraw.loadExpressAd(adItem);
                break;
            case 8:
                mHeadlineVideo.loadAd(adItem);
                break;
            case 9:
                headlineMsgModel.loadAd(adItem);
                break;
            default:
                adItem.reportLoadError(adItem.getCodeId(), Base64Decryptor.decodeString(new byte[]{}, 39));
                break;
        }
    }

    /**
     * Opens a splash outside the AdItem flow, and adPlacement must not be null. When it equals a
     * decoded constant, a cover is shown in a full-screen layout held by SplashHolder, the SDK is
     * initialised with appId, and an SDK splash is loaded for the source code id. Otherwise
     * SplashAdView loads a native feed ad as the splash, and gives up when source or appId is
     * empty.
     */
    @Override
    public void openSplash(String source, String appId, String splashPlacement, String adPlacement) {

        if (adPlacement.equals(Base64Decryptor.decodeString(new byte[]{}, 95))) {
            // The new SplashHolder is not kept here, and the next line reads
            // SplashHolder.instance, so a holder must be present there after this point.
            if (SplashHolder.instance == null) {
                new SplashHolder();
            }
            SplashHolder holder = SplashHolder.instance;
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendLabel(new byte[]{}, 171, builder, source);
            StringBuilderHelper.appendField(new byte[]{}, 224, builder, appId);
            StringBuilderHelper.appendAndLog(new byte[]{}, 136, builder, splashPlacement, TAG);
            holder.placementId = source;
            holder.isShowing = false;
            // A layout with this id already in the current activity is reused. Otherwise one is
            // inflated and added, filling its parent, to a container obtained from AppContext.
            holder.layout = ((RelativeLayout) ActivityHolder.getInstance().getCurrentActivity().findViewById(R.id.t61));
            if (holder.layout == null) {
                holder.layout = (RelativeLayout) View.inflate(ActivityHolder.getInstance().getCurrentActivity(), R.layout.tcu, null);
                AppContext.getManager().getContainer(Base64Decryptor.decodeString(new byte[]{}, 40))
                        .addView(holder.layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            holder.containerLayout = (FrameLayout) holder.layout.findViewById(R.id.jot);
            // When SplashConfig returns a cover view, it is placed in the container while the ad
            // loads. The no-op click listener makes the container consume taps, so they do not
            // reach the views beneath it.
            View adView = SplashConfig.getInstance().showCover(ActivityHolder.getInstance().getCurrentActivity(), false);
            if (adView != null) {
                holder.containerLayout.addView(adView);
            }
            holder.containerLayout.setVisibility(View.VISIBLE);

            holder.containerLayout.setOnClickListener(new NoOpClickListener());
            holder.layout.setVisibility(View.VISIBLE);

            AdSdkInitializer.getInstance().init(appId);
            Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 243));
            Activity currentActivity = ActivityHolder.getInstance().getCurrentActivity();
            // Express size is the screen width in dp by the window height converted from px to dp
            // plus 100. Image size is the screen width in pixels by the window height in pixels
            // plus 100, so a 1920 px window requests an image height of 2020.
            float width = DisplayUtils.getScreenWidthDp(AppContext.getManager().getApplication());
            int height1 = AppContext.getManager().getApplication().getApplicationContext().getResources().getDisplayMetrics().widthPixels;// 获取屏幕分辨率宽度
            int height2 = DisplayUtils.getWindowHeight(AppContext.getManager().getApplication());
            float height = DisplayUtils.pxToDp(AppContext.getManager().getApplication(), height2);


            AdSlot adSlot = new AdSlot.Builder().setCodeId(source).setExpressViewAcceptedSize(width, height + 100.0F)
                    .setImageAcceptedSize(height1, height2 + 100)
                    .setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).build();

            Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 28));
            // The loader is created with the current activity and times out after 5000 ms, and
            // SplashAdListener receives the holder.
            TTAdSdk.getAdManager().createAdNative(currentActivity).loadSplashAd(adSlot, new SplashAdListener(holder), 5000);
        } else {
            SplashAdView adWrapper = SplashAdView.getInstance();

            Logger2.debug(StringDecoder.decodeString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 134));
            // Nothing happens on this path unless SplashAdView builds its views, here without a
            // ViewBridge.
            if (adWrapper.initViews(ActivityHolder.getInstance().getCurrentActivity(), null)) {
                adWrapper.adShown = true;
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.appendLabel(new byte[]{}, 211, builder, appId);
                StringBuilderHelper.appendAndLog(new byte[]{}, 48, builder, source, TAG);
                // An empty source or appId ends the splash at once, and an AdItem already held by
                // SplashAdView is failed and released.
                if (TextUtils.isEmpty(source) || TextUtils.isEmpty(appId)) {
                    adWrapper.finishAd(false);
                    if (adWrapper.adItem != null) {
                        adWrapper.adItem.reportShowError("", StringDecoder.decodeString(new byte[]{}, 208));
                        adWrapper.adItem.release();
                    }
                    return;
                }
                AdSdkInitializer.getInstance().init(appId);
                Activity activity = ActivityHolder.getInstance().getCurrentActivity();
                // isTablet selects 1080 by 1920, and otherwise 1920 by 1080 is used, with one ad
                // requested. slotId keeps the source code id on SplashAdView.
                AdSlot adslot = (adWrapper.isTablet
                        ? new AdSlot.Builder().setCodeId(source).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920)
                        : new AdSlot.Builder().setCodeId(source).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080))
                        .setAdCount(1).build();
                adWrapper.slotId = source;
                TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adslot, new FeedAdLoader(adWrapper, source, activity));
            }
        }
    }

    @Override
    public String getName() {
        return Base64Decryptor.decodeString(new byte[]{}, 33);
    }

    /**
     * Creates each per-type loader before the base class init runs, and always returns true. The
     * other methods dereference these fields, so calling them before init fails on null.
     */
    @Override
    public boolean init(Activity activity) {
        mHeadlineVideo = new RewardVideoLoader();
        mHeadlineMsgNative = new FeedAdLoader3();
        mHeadlinePlaqueVideo = new FullScreenVideoLoader();
        mHeadlineNative = new FeedAdCache();
        headlineMsgModel = new NativeExpressLoader();
        headlineDraw = new ExpressDrawAdLoader();
        headlineBanner = new AdSlotHolder();

        super.init(activity);
        return true;
    }

    /**
     * Logs the persisted device id and initialises the SDK with the first value of the parameter
     * map.
     */
    @Override
    public void loadAdSource(ParamMap paramMap) {
        Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 44) + DeviceInfo.getPersistedDeviceId());
        AdSdkInitializer.getInstance().init(paramMap.getFirst());
    }

    /**
     * Does nothing for this adapter.
     */
    @Override
    public void checkAD(AdItem adItem) {

    }

    /**
     * Reports the back key as handled while SplashAdController is loading a splash or SplashAdView
     * marks a native splash as shown. Either flag alone is enough.
     */
    @Override
    public boolean onBackPressed() {
        boolean needSkip = false;
        if (SplashAdController.getInstance().loading) {
            needSkip = true;
        }

        if (SplashAdView.getInstance().adShown) {
            needSkip = true;
        }

        return needSkip;
    }
}
