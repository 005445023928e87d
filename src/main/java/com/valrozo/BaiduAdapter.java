/*
 * Connects the Baidu Mobads SDK to the mediation layer's BaseAdAdapter contract, covering splash,
 * interstitial, reward video, full-screen video, feed and express native formats. init creates one
 * helper per format, and those helpers keep loaded SDK ad objects in maps keyed by the AdItem id.
 * loadAD starts a request for the item's type, and the helper or its listener stores the result;
 * openAD takes that ad out by id, reports a winning bid when bidding, and shows it. clearTimeOutAd
 * drops or reports expired entries, and all of these need init to have run first because the
 * helper fields stay null until then. openSplash is a separate path that initialises the SDK with
 * an app id, builds an overlay and loads and shows a splash straight into it.
 */
package com.valrozo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.veldedex.weather.R;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import ad.express.AdContainerHolder;
import app.ad.express.ItemWeatherBinding;
import ad.express.ExpressResponseCache;
import ad.express.ExpressAdAdapter;
import ad.express.FullScreenAdLoader;
import ad.express.FeedAdListener;
import ad.express.AdSdkInitializer;
import ad.express.ActionItem;
import ad.express.BiddingHelper;
import ad.express.RewardVideoLoader;
import ad.express.NativeAdCache;
import ad.express.SplashListener;
import ad.mediation.adapter.ActivityBridge;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.BaseAdAdapter;
import ad.mediation.adapter.ParamMap;
import ad.mediation.adapter.ViewBridge;
import app.ad.util.AdConfigManager;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.config.remote2.SplashConfig;
import app.log2.Log2;

public class BaiduAdapter extends BaseAdAdapter {

    private static final String adapterName = Base64Decryptor.decodeString( new byte[]{}, 101);

    /**
     * Log tag used by most log calls in this class; the non-matching branch of closeAD traces
     * under a decoded tag instead.
     */
    public static String TAG = "ad-baidu";
    /**
     * Splash helper: splashAds maps AdItem id to a loaded SplashAd, and the helper also records
     * the item, ad and parent view being shown.
     */
    private ItemWeatherBinding baiduSplash;
    /**
     * Interstitial helper: adsById maps AdItem id to an ExpressInterstitialAd, and currentAd is
     * the item most recently passed to openAD.
     */
    private ActionItem baiduPlaque;
    /**
     * Reward helper: adsById holds RewardVideoAd objects by AdItem id, and currentTask is the item
     * being shown.
     */
    private RewardVideoLoader baiduRewardVideo;
    /**
     * Full-screen helper: fullScreenAds holds FullScreenVideoAd objects by AdItem id, and
     * loadOrQueue starts their requests.
     */
    private FullScreenAdLoader baiduPlaqueVideo;

    /**
     * Feed-ad store whose nativeAds map is filled by the FeedAdListener created in loadAD.
     */
    private NativeAdCache baiduNative;
    /**
     * Express-ad store whose responses map is filled by the ExpressAdAdapter created in loadAD.
     */
    private ExpressResponseCache baiduNativeModel;

    private boolean inited = false;

    /**
     * Releases an item whose ad expired. For the interstitial, splash, reward and full-screen
     * branches, reportBiddingFailure runs whatever isBidding says. Only the two native stores
     * check isBidding, and a non-bidding native entry is just removed from the map. A type that
     * matches no branch does nothing.
     */
    @Override
    public void clearTimeOutAd(AdItem adItem) {
        String type = adItem.getType();
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 102))) {
            baiduPlaque.reportBiddingFailure(baiduPlaque.adsById, adItem);
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 146))) {
            baiduSplash.reportBiddingFailure(baiduSplash.splashAds, adItem);
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 61))) {
            // A bidding native entry is reported as lost to the SDK. A non-bidding one has no bid
            // to report, so its entry is only removed by id.
            if (adItem.isBidding()) {
                baiduNative.reportBiddingFailure(baiduNative.nativeAds, adItem);
            } else {
                baiduNative.nativeAds.remove(adItem.getId());
            }
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 29))) {
            baiduRewardVideo.reportBiddingFailure(baiduRewardVideo.adsById, adItem);
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 62))) {
            if (adItem.isBidding()) {
                baiduNativeModel.reportBiddingFailure(baiduNativeModel.responses, adItem);
            } else {
                baiduNativeModel.responses.remove(adItem.getId());
            }
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 154))) {
            baiduPlaqueVideo.reportBiddingFailure(baiduPlaqueVideo.fullScreenAds, adItem);
        }
    }



    /**
     * Creates a fresh helper for each format before handing the activity to the superclass, which
     * drops any ads loaded earlier. Returns true unconditionally.
     */
    @Override
    public boolean init(Activity activity) {
        baiduNative = new NativeAdCache();
        baiduSplash = new ItemWeatherBinding();
        baiduPlaque = new ActionItem();
        baiduRewardVideo = new RewardVideoLoader();
        baiduPlaqueVideo = new FullScreenAdLoader();
        baiduNativeModel = new ExpressResponseCache();
        super.init(activity);

        return true;
    }

    /**
     * Only the type matched on the next line is forwarded to the item as a close. Every other type
     * is just traced and left open.
     */
    @Override
    public void closeAD(AdItem adItem) {
        String type = adItem.getType();
        if (!type.equals(StringDecoder.decodeString(new byte[]{}, 112))) {
            Log2.traceTagged(StringDecoder.decodeString(new byte[]{}, 37), StringDecoder.decodeString(new byte[]{}, 48));
        } else {
            Logger2.log(TAG, Base64Decryptor.decodeString( new byte[]{}, 82));
            adItem.notifyClosed();
        }
    }

    /**
     * Passes the first value of the parameter map to AdSdkInitializer; nothing else in the map is
     * read here.
     */
    @Override
    public void loadAdSource(ParamMap param) {
        Log2.traceTagged(TAG, Base64Decryptor.decodeString( new byte[]{}, 208));

        AdSdkInitializer.init(param.getFirst());
    }

    /**
     * Routes a load request by ad type to the matching helper or SDK manager. Results arrive later
     * through the helpers' listeners, not as a return value, and an unknown type fails the item at
     * once with an empty code.
     */
    @Override
    public void loadAD(final AdItem adParam) {
        String type = adParam.getType();
        Log2.traceTagged(TAG, StringDecoder.decodeString(new byte[]{}, 118) + type);
        if (type.equals(StringDecoder.decodeString(new byte[]{}, 49))) {
            baiduPlaque.loadAd(adParam);
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 70))) {
            // The splash request runs on the main handler 500 ms later. The item is attached to
            // the helper inside the runnable, so it is set only when the request actually starts.
            MainHandler.postDelayed(() -> {
                ItemWeatherBinding splash = baiduSplash;
                splash.currentAdItem = adParam;
                // Requests a 720 by 1280 splash with four extra key/value pairs.
                RequestParameters.Builder builder = new RequestParameters.Builder()
                        .setHeight(1280)
                        .setWidth(720)
                        .addExtra(Base64Decryptor.decodeString( new byte[]{}, 7), Base64Decryptor.decodeString( new byte[]{}, 206))
                        .addExtra(StringDecoder.decodeString(new byte[]{}, 190), StringDecoder.decodeString(new byte[]{}, 7))
                        .addExtra(Base64Decryptor.decodeString( new byte[]{}, 231), StringDecoder.decodeString(new byte[]{}, 190))
                        .addExtra(Base64Decryptor.decodeString( new byte[]{}, 52), StringDecoder.decodeString(new byte[]{}, 120));
                // Logs the position id and whether the activity returned by AppContext is null,
                // since SplashAd is built with that activity.
                Logger2.log(TAG, adParam.getPosId() + Base64Decryptor.decodeString( new byte[]{}, 130)
                        + (AppContext.getManager().getActivity() == null));
                SplashAd ad = new SplashAd(AppContext.getManager().getActivity(), adParam.getPosId(), builder.build(),
                        splash.interactionListener);
                // The ad is stored under the item id before load(), so openAD can find it by the
                // same id after the shared interaction listener reports back.
                splash.splashAds.put(adParam.getId(), ad);
                ad.load();
            }, 500L);
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 200))) {
            // Feed ads are requested with the Application rather than the activity, and
            // FeedAdListener writes the result into baiduNative for this item.
            new BaiduNativeManager(AppContext.getManager().getApplication(), adParam.getPosId())
                    .loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                            new FeedAdListener(baiduNative, adParam));
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 112))) {
            // The reward request, like the splash request, runs on the main handler after 500 ms.
            MainHandler.postDelayed(() -> baiduRewardVideo.requestAd(adParam), 500L);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 169))) {
            // Express native ads use the same manager and request policy as feed ads, but
            // ExpressAdAdapter puts results into baiduNativeModel.
            new BaiduNativeManager(AppContext.getManager().getApplication(), adParam.getPosId())
                    .loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(),
                            new ExpressAdAdapter(baiduNativeModel, adParam));
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 5))) {
            // The full-screen request is handed to loadOrQueue after the same 500 ms delay.
            MainHandler.postDelayed(() -> baiduPlaqueVideo.loadOrQueue(adParam), 500L);
        } else {
            adParam.fail("", Base64Decryptor.decodeString( new byte[]{}, 67));
        }
    }

    /**
     * No readiness check is done for this adapter.
     */
    @Override
    public void checkAD(AdItem adItem) {
    }

    /**
     * Shows a previously loaded ad of the item's type. In the interstitial, reward and full-screen
     * branches the map entry is removed whether or not an ad was found, so each loaded ad can be
     * opened at most once per id.
     */
    @Override
    public void openAD(AdItem adParam, ViewBridge act) {
        String type = adParam.getType();
        // Builds the trace line from a decoded prefix, the type, a decoded separator and the item
        // id.
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 249, builder, type);
        Log2.traceTagged(TAG, builder.append(Base64Decryptor.decodeString( new byte[]{}, 35)).append(adParam.getId()).toString());
        if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 125))) {
            ActionItem plaque = baiduPlaque;
            // The item is recorded on the helper before the lookup, so the helper holds it even
            // when no ad is found.
            plaque.currentAd = adParam;
            ExpressInterstitialAd ad = plaque.adsById.get(adParam.getId());
            if (ad != null) {
                // Report the winning bid to the SDK before showing.
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    // The SDK's eCPM string is parsed as an integer and lowered by randomizeDown
                    // before being reported as the winning price; an empty or null level skips the
                    // report and the ad is still shown.
                    int price = AdConfigManager.randomizeDown(Integer.valueOf(ad.getECPMLevel()));
                    ad.biddingSuccess(BiddingHelper.buildBidParams(Base64Decryptor.decodeString( new byte[]{}, 212), true, price), null);
                }
                // The interstitial is shown on the activity supplied by the caller's bridge.
                ad.show(act.getActivity());
            } else {
                adParam.onError(Base64Decryptor.decodeString( new byte[]{}, 114), StringDecoder.decodeString(new byte[]{}, 205));
            }
            plaque.adsById.remove(adParam.getId());
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 188))) {
            ItemWeatherBinding splash = baiduSplash;
            splash.adItemCallback = adParam;
            // The parent view comes from casting act to ActivityBridge, so a non-null act is
            // expected to be one; with a null act it stays null.
            splash.wind = act != null ? ((ActivityBridge) act).getParent() : null;
            String message;
            if (act != null && act.getActivity() != null) {
                // The splash is taken out of the map before the null check, so a second open for
                // the same id finds nothing.
                splash.splashAd = splash.splashAds.get(adParam.getId());
                splash.splashAds.remove(adParam.getId());
                if (splash.splashAd != null) {
                    if (adParam.isBidding() && !TextUtils.isEmpty(splash.splashAd.getECPMLevel())) {
                        SplashAd splashAd = splash.splashAd;
                        int price = AdConfigManager.randomizeDown(Integer.parseInt(splashAd.getECPMLevel()));
                        splashAd.biddingSuccess(BiddingHelper.buildBidParams(StringDecoder.decodeString(new byte[]{}, 165), true, price), null);
                    }
                    Logger2.log(TAG, Base64Decryptor.decodeString( new byte[]{}, 39));
                    splash.splashAd.show(splash.wind);
                    // Returning here skips the onError call shared by the two failure paths below.
                    return;
                }
                Logger2.log(TAG, StringDecoder.decodeString(new byte[]{}, 56));
                // Either a missing ad or a missing activity ends in onError with an empty code and
                // the message chosen in that branch.
                message = StringDecoder.decodeString(new byte[]{}, 69);
            } else {
                Logger2.log(TAG, StringDecoder.decodeString(new byte[]{}, 237));
                message = StringDecoder.decodeString(new byte[]{}, 54);
            }
            adParam.onError("", message);
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 166))) {
            // native ads: nothing to open here
        } else if (type.equals(StringDecoder.decodeString(new byte[]{}, 150))) {
            // Same flow as the interstitial branch, except show() takes no activity and the item
            // is stored as currentTask.
            RewardVideoLoader reward = baiduRewardVideo;
            reward.currentTask = adParam;
            RewardVideoAd ad = reward.adsById.get(adParam.getId());
            if (ad != null) {
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = AdConfigManager.randomizeDown(Integer.valueOf(ad.getECPMLevel()));
                    ad.biddingSuccess(BiddingHelper.buildBidParams(StringDecoder.decodeString(new byte[]{}, 60), true, price), null);
                }
                ad.show();
            } else {
                adParam.onError(Base64Decryptor.decodeString( new byte[]{}, 83), StringDecoder.decodeString(new byte[]{}, 75));
            }
            reward.adsById.remove(adParam.getId());
        } else if (type.equals(Base64Decryptor.decodeString( new byte[]{}, 221))) {
            // Same flow again for full-screen video, using fullScreenAds and parseInt for the eCPM
            // level.
            FullScreenAdLoader plaqueVideo = baiduPlaqueVideo;
            plaqueVideo.currentAd = adParam;
            FullScreenVideoAd ad = plaqueVideo.fullScreenAds.get(adParam.getId());
            if (ad != null) {
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = AdConfigManager.randomizeDown(Integer.parseInt(ad.getECPMLevel()));
                    ad.biddingSuccess(BiddingHelper.buildBidParams(Base64Decryptor.decodeString( new byte[]{}, 23), true, price), null);
                }
                ad.show();
            } else {
                adParam.onError(Base64Decryptor.decodeString( new byte[]{}, 26), Base64Decryptor.decodeString( new byte[]{}, 123));
            }
            plaqueVideo.fullScreenAds.remove(adParam.getId());
        } else {
            // An unknown type reports an error with an empty code instead of throwing.
            adParam.onError("", StringDecoder.decodeString(new byte[]{}, 212));
        }
    }

    @Override
    public String getName() {
        return Base64Decryptor.decodeString( new byte[]{}, 246);
    }

    /**
     * The adapter never consumes the back key.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void openSplash(final String posId, final String openId, final String imei, final String oaid) {
        // Loads and shows a splash directly, without going through loadAD, openAD or the helper
        // maps.
        Log2.traceTagged(TAG, Base64Decryptor.decodeString( new byte[]{}, 20) + posId);
        // The constructor registers the shared instance.
        if (AdContainerHolder.instance == null) {
            new AdContainerHolder();
        }
        final AdContainerHolder holder = AdContainerHolder.instance;

        // The SDK is configured with openId as its app id and initialised on the Application
        // before any SplashAd is built below.
        BDAdConfig config = new BDAdConfig.Builder()
                .putExtraParam(StringDecoder.decodeString(new byte[]{}, 79), Base64Decryptor.decodeString( new byte[]{}, 72))
                .putExtraParam( StringDecoder.decodeString(new byte[]{}, 42), StringDecoder.decodeString(new byte[]{}, 243))
                .setAppsid(openId)
                .build(AppContext.getManager().getApplication());
        config.init();


        // The overlay is inflated once, added to a named container at full size, and reused on
        // later calls.
        if (holder.overlayContainer == null) {
            holder.overlayContainer = (RelativeLayout) View.inflate(AppContext.getManager().getActivity(), R.layout.hgk, null);
            AppContext.getManager().getContainer(Base64Decryptor.decodeString( new byte[]{}, 189)).addView(holder.overlayContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The inner container is looked up on every call, but the overlay only once.
        holder.adContainer = holder.overlayContainer.findViewById(R.id.jot);
        SplashConfig settings = SplashConfig.getInstance();

        // A cover view from SplashConfig is placed in the container and made visible while the
        // splash loads.
        View splashAdView = settings.showCover(AppContext.getManager().getActivity(), false);

        holder.adContainer.addView(splashAdView);
        holder.adContainer.setVisibility(View.VISIBLE);
        holder.overlayContainer.setVisibility(View.VISIBLE);

        final RequestParameters.Builder p = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecoder.decodeString(new byte[]{}, 213), Base64Decryptor.decodeString( new byte[]{}, 251))
                .addExtra(Base64Decryptor.decodeString( new byte[]{}, 251), StringDecoder.decodeString(new byte[]{}, 42))
                .addExtra(StringDecoder.decodeString(new byte[]{}, 183), StringDecoder.decodeString(new byte[]{}, 100))
                .addExtra(StringDecoder.decodeString(new byte[]{}, 81), StringDecoder.decodeString(new byte[]{}, 50));


        // SplashListener gets the shared holder and position id, so SDK events can act on the
        // overlay and container.
        SplashListener listener = new SplashListener(holder, posId);
        SplashAd splashAd = new SplashAd(AppContext.getManager().getActivity()
                , posId, p.build() , listener);
        // Loads the splash and shows it in adContainer in one step, with no later openAD call.
        splashAd.loadAndShow ( holder.adContainer );
    }


}
