/*
 * Connects the Kuaishou ad SDK to the mediation framework's BaseAdAdapter contract. init creates
 * one agent per ad format. loadAdSource starts the SDK with an app id. loadAD, openAD, closeAD and
 * clearTimeOutAd each turn the AdItem's type string into a branch index and then act on that
 * format's agent. Each agent keeps loaded ads in an ads map keyed by the item's ad key, which the
 * show, close and timeout paths read and remove from. So init must run before any other call, and
 * a load must complete before a show can find its ad. openSplash is a separate path that starts
 * the SDK and preloads a splash through the singleton splash agent.
 */
package com.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import com.velraria.DeviceInfo;
import com.kwad.components.ad.interstitial.b_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.qds.h.StringDecoder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import ks.ads.agent.impl.DrawAdLoadListener;
import ks.ads.agent.impl.FeedAdLoadListener;
import ks.ads.agent.impl.FullScreenVideoInteractionListener;
import ks.ads.agent.impl.FullScreenVideoLoadListener;
import ks.ads.agent.impl.InterstitialInteractionListener;
import ks.ads.agent.impl.InterstitialLoadListener;
import ks.ads.agent.impl.KsDrawAgent;
import ks.ads.agent.impl.KsFeedModelAgent;
import ks.ads.agent.impl.KsFullScreenVideoAgent;
import ks.ads.agent.impl.KsInterstitialAgent;
import ks.ads.agent.impl.KsNativeAgent;
import ks.ads.agent.impl.KsRewardVideoAgent;
import ks.ads.agent.impl.KsSdkInitializer;
import ks.ads.agent.impl.KsSplashAgent;
import ks.ads.agent.impl.NativeAdLoadListener;
import ks.ads.agent.impl.RewardVideoInteractionListener;
import ks.ads.agent.impl.RewardVideoLoadListener;
import ks.ads.agent.impl.SplashLoadListener;
import ks.ads.agent.impl.SplashPreloadListener;

import app.ad.model.NativeAdData;
import ad.mediation.adapter.ViewBridge;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ParamMap;
import ad.mediation.adapter.BaseAdAdapter;
import app.ad.util.AdConfigManager;
import app.ui.base2.ScreenDimens;
import app.device.util.Logger2;
import app.config4.ActivityHolder;
import app.log2.Log2;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class KuaishouAdapter extends BaseAdAdapter {
    /**
     * These agent fields stay null until init runs. Every load, show and close path reads them
     * directly, and several call requireNonNull first, so a call before init fails at once with a
     * NullPointerException.
     */
    private KsDrawAgent ksDrawAgent;
    private KsSplashAgent ksSpalshAgent;
    private KsRewardVideoAgent ksVideoAgent;
    private KsInterstitialAgent ksPlaqueAgent;
    private KsFeedModelAgent ksMsgModelAgent;
    private KsNativeAgent ksMsgNativeAgent;
    private KsFullScreenVideoAgent ksPlaqueVideoAgent;
    /**
     * Tag used by every debug, info and error log line in this adapter.
     */
    public static String TAG = "ad-kuaishou";

    private static final String adapterName = StringDecoder.decodeString(new byte[]{}, 247);

    @Override
    public String getName() {
        // The name is decoded on every call; nothing caches it.
        return StringDecoder.decodeString(new byte[]{}, 193);
    }

    @Override
    public boolean init(Activity act) {
        // Each call builds fresh agents and replaces any from an earlier call, so ads held in the
        // old agents' maps can no longer be reached through these fields.
        ksVideoAgent = new KsRewardVideoAgent();
        ksPlaqueAgent = new KsInterstitialAgent();
        ksMsgModelAgent = new KsFeedModelAgent();
        ksDrawAgent = new KsDrawAgent();
        ksSpalshAgent = new KsSplashAgent();
        ksMsgNativeAgent = new KsNativeAgent();
        ksPlaqueVideoAgent = new KsFullScreenVideoAgent();

        // The base class is initialised only after all agents exist, and the method reports
        // success unconditionally.
        super.init(act);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void loadAdSource(ParamMap token) {
        // The first token value is taken as the Kuaishou app id. loadAD does nothing until
        // KsSdkInitializer reports initialized, so this call must come before any ad request.
        String appid = token.getFirst();
        KsSdkInitializer.start(AppContext.getManager().getApplication(), appid);
    }

    @Override
    public void checkAD(AdItem base) {

    }

    @Override
    public void loadAD(AdItem base) {
        Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 203) + base.getType());
        // A request made before the SDK is ready is dropped without calling reportError, so the
        // item gets no failure signal from this path.
        if(KsSdkInitializer.initialized != true)
            return;
        // The placement's type is recorded with KsGroupAgent before the request goes out.
        KsGroupAgent.setAdType(base.getPlacementId(), base.getType());
        String type = base.getType();
        // Maps the ad type to a branch index
        int index = -1;
        // A matching hash is not enough on its own, because different strings can share a hash, so
        // equals confirms each case. Any mismatch leaves index at -1, which falls to the default
        // branch and reports an error on the item.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 159))) index = 0;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 115))) index = 1;
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 11))) index = 2;
                break;
            case 3091780:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 110))) index = 3;
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 115))) index = 4;
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 49))) index = 5;
                break;
            case 433879839:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 66))) index = 6;
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 62))) index = 7;
                break;
            default:
                break;
        }
        switch (index) {
            case 0: {
                KsInterstitialAgent agent = this.ksPlaqueAgent;
                Objects.requireNonNull(agent);
                // Long.parseLong throws NumberFormatException for a placement id that is not
                // numeric. The splash and full-screen branches trim the id first; this one does
                // not, so " 123 " loads as a splash but throws here.
                long posId = Long.parseLong(base.getPlacementId());
                KsScene scene = new KsScene.Builder(posId).build();
                // The listener gets both the agent and the item, so it can connect the loaded ad
                // to the item that asked for it.
                KsAdSDK.getLoadManager().loadInterstitialAd(scene, new InterstitialLoadListener(agent, base));
                break;
            }
            case 1: {
                KsSplashAgent agent = this.ksSpalshAgent;
                Objects.requireNonNull(agent);
                // Trimming here lets a placement id with stray surrounding spaces still parse.
                KsScene scene = new KsScene.Builder(Long.parseLong(base.getPlacementId().trim())).build();
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(agent, base));
                break;
            }
            case 2: {
                KsNativeAgent agent = this.ksMsgNativeAgent;
                Objects.requireNonNull(agent);
                // adNum(1) asks the SDK for a single ad per request.
                KsScene scene = new KsScene.Builder(Long.parseLong(base.getPlacementId())).adNum(1).build();
                KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeAdLoadListener(agent, base));
                break;
            }
            case 3: {
                Objects.requireNonNull(ksDrawAgent);
                KsScene scene = new KsScene.Builder(Long.parseLong(base.getPlacementId())).adNum(1).build();
                // The draw listener gets only the item. The agent field is checked for null but is
                // not passed on.
                KsAdSDK.getLoadManager().loadDrawAd(scene, new DrawAdLoadListener(base));
                break;
            }
            case 4: {
                KsRewardVideoAgent agent = this.ksVideoAgent;
                Objects.requireNonNull(agent);
                long posId = Long.parseLong(base.getPlacementId());
                // The trade id and extra info go into one JSON object, which is sent as the
                // extraData string in the reward callback data.
                JSONObject extra = new JSONObject();
                try {
                    extra.put("tradeId", base.getTradeId());
                    extra.put("", base.getExtraInfo());
                } catch (JSONException e) {
                    // If a put fails, the exception is printed and the load still proceeds with
                    // whatever the JSON object holds by then.
                    e.printStackTrace();
                }
                HashMap<String, String> map = new HashMap<>();
                // thirdUserId and extraData travel with the scene through rewardCallbackExtraData,
                // so the SDK can return them with the reward callback.
                map.put("thirdUserId", DeviceInfo.getUserId());
                map.put("extraData", extra.toString());
                Logger2.debug("SHLogUtil", DeviceInfo.getUserId() + "+++" + extra.toString());
                KsScene scene = new KsScene.Builder(posId).rewardCallbackExtraData(map).build();
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(agent, base));
                break;
            }
            case 5: {
                Objects.requireNonNull(ksMsgModelAgent);
                // Integer.valueOf throws NumberFormatException when the width param is missing or
                // not numeric. A width of "0" means the screen width is used instead (for example
                // 1080 on a 1080-pixel-wide screen), while "360" is used as given.
                int width = Integer.valueOf(base.getParams().get("width"));
                if (width == 0) {
                    width = ScreenDimens.getScreenWidth();
                }
                Logger2.debug(TAG, "trueWidth = " + width);
                KsScene scene = new KsScene.Builder(Long.parseLong(base.getPlacementId())).width(width).adNum(1)
                        .build();
                // The feed view is created before the request, set to the "model" render type, and
                // handed to the listener to fill when the ad arrives.
                NativeAdData feedView = new NativeAdData(AppContext.getManager().getApplication(), base);
                feedView.setRenderType("model");
                KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedAdLoadListener(base, feedView));
                break;
            }
            case 6: {
                KsFullScreenVideoAgent agent = this.ksPlaqueVideoAgent;
                Objects.requireNonNull(agent);
                long posId = Long.parseLong(base.getPlacementId().trim());
                // Orientation is requested with a null activity here, whereas openAD passes the
                // container's activity when it builds the play config.
                KsScene scene = new KsScene.Builder(posId).screenOrientation(agent.getOrientation(null))
                        .build();
                KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new FullScreenVideoLoadListener(agent, base));
                break;
            }
            // This type is recognised but loads nothing, and unlike the default branch it reports
            // no error.
            case 7:
                break;
            default:
                // Unknown types are reported back on the item as an error instead of being
                // ignored.
                base.reportError("", StringDecoder.decodeString(new byte[]{}, 189));
                break;
        }
    }

    @Override
    public void openAD(final AdItem base, ViewBridge container) {
        Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 231) + base.getType());
        String type = base.getType();
        int index = 5;
        // The indices here are local to this method. For example, the hash that gives 1 in loadAD
        // gives 0 here. Types with no case below, such as the one mapped to 5, do nothing in
        // openAD and report nothing.
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[]{}, 57)) ? 2 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[]{}, 34)) ? 0 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decode(new byte[]{}, 124)) ? 1 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decodeString(new byte[]{}, 173)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decode(new byte[]{}, 69)) ? 3 : -1;
                break;
            case 2027751386:
                index = type.equals(StringDecoder.decodeString(new byte[]{}, 184)) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0: {
                KsSplashAgent agent = this.ksSpalshAgent;
                // The ad is removed before the null check, so each loaded splash can be shown at
                // most once. A second openAD for the same key finds null and reports a failure.
                KsSplashScreenAd ad = agent.ads.get(base.getAdKey());
                agent.ads.remove(base.getAdKey());
                if (ad != null) {
                    // For bidding items the SDK gets a bid ECPM that AdConfigManager.toBidEcpm
                    // derives from the ad's own ECPM.
                    if (base.isBidding()) {
                        ad.setBidEcpm(AdConfigManager.toBidEcpm(ad.getECPM()));
                    }
                    // The show goes through the shared singleton, not the field agent whose map
                    // held the ad.
                    KsSplashAgent.getInstance().showSplash(base, container, ad);
                } else {
                    base.reportFailure("", "ksSplashScreenAd is null");
                }
                break;
            }
            case 2: {
                // Unlike the other formats, the interstitial stays in the map after showing,
                // because closeAD looks it up there to dismiss its dialog.
                KsInterstitialAd ad = ksPlaqueAgent.ads.get(base.getAdKey());
                KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
                String subType = base.getSubType();
                // Sound is turned off only when the sub type is one of the two listed values. For
                // example, "rewardvideo_plaque" plays muted and any other sub type plays with
                // sound. A null sub type throws here.
                KsVideoPlayConfig config = builder.videoSoundEnable(!(subType.equals("plaquevideo_plaque")
                        || subType.equals("rewardvideo_plaque"))).build();
                if (ad != null) {
                    if (base.isBidding()) {
                        ad.setBidEcpm(AdConfigManager.toBidEcpm(ad.getECPM()));
                    }
                    ad.setAdInteractionListener(new InterstitialInteractionListener(base));
                    // The container's activity is only checked for null; the ad is actually shown
                    // on ActivityHolder's top activity. Without a container the ad is not shown
                    // and no failure is reported.
                    if (container != null && container.getActivity() != null) {
                        KsGroupAgent.tjShowEvent(base);
                        Logger2.info(TAG, StringBuilderHelper.newBuilder("KsInterstitialAdAgent show with Activity : ")
                                .append(ActivityHolder.getInstance().getTopActivity())
                                .toString());
                        ad.showInterstitialAd(ActivityHolder.getInstance().getTopActivity(), config);
                    } else {
                        Logger2.debug(TAG, "KsInterstitialAdAgent    container is null");
                    }
                } else {
                    Logger2.error(TAG, "KsInterstitialAdAgent    Video is null or is not enable");
                    base.reportFailure("", "Video is null or is not enable");
                }
                break;
            }
            case 3: {
                KsFullScreenVideoAgent agent = this.ksPlaqueVideoAgent;
                KsFullScreenVideoAd ad = agent.ads.get(base.getAdKey());
                // The play-finished flag for this key is reset to false before any show attempt,
                // even when the ad later turns out to be missing or disabled.
                agent.playFinished.put(base.getAdKey(), Boolean.FALSE);
                agent.ads.remove(base.getAdKey());
                // Both a missing ad and one the SDK no longer marks enabled lead to the same
                // reported failure. The ad is already removed from the map either way.
                if (ad != null && ad.isAdEnable()) {
                    if (base.isBidding()) {
                        ad.setBidEcpm(AdConfigManager.toBidEcpm(ad.getECPM()));
                    }
                    ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(agent, base));
                    if (container != null && container.getActivity() != null) {
                        KsGroupAgent.tjShowEvent(base);
                        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true)
                                .showLandscape(agent.getOrientation(container.getActivity()) == 2).build();
                        ad.showFullScreenVideoAd(container.getActivity(), config);
                    } else {
                        Logger2.debug(TAG, "KSAgent     container is null");
                    }
                } else {
                    Logger2.error(TAG, "KSAgent     Full screen video is null or is not enable");
                    base.reportFailure("", "Full screen video is null or is not enable");
                }
                break;
            }
            case 4: {
                KsRewardVideoAgent agent = this.ksVideoAgent;
                KsRewardVideoAd ad = agent.ads.get(base.getAdKey());
                agent.ads.remove(base.getAdKey());
                if (ad != null && ad.isAdEnable()) {
                    // The rewarded flag is cleared before the new video plays.
                    agent.rewarded = false;
                    Configuration configuration = AppContext.getManager().getApplication().getResources()
                            .getConfiguration();
                    // Orientation comes from the container's activity when one exists, and
                    // otherwise from the application configuration. For example, a landscape
                    // activity (orientation 2) gives showLandscape(true), and anything else gives
                    // false. Sound is always on.
                    KsVideoPlayConfig config = ((container != null && container.getActivity() != null
                            ? container.getActivity().getResources().getConfiguration() : configuration).orientation
                            == 2 ? new KsVideoPlayConfig.Builder().showLandscape(true)
                            : new KsVideoPlayConfig.Builder().showLandscape(false)).videoSoundEnable(true)
                            .build();
                    ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(agent, base));
                    if (container != null && container.getActivity() != null) {
                        // Here the bid ECPM is set only once a container activity is confirmed,
                        // whereas the splash, interstitial and full-screen paths set it before
                        // that check.
                        if (base.isBidding()) {
                            ad.setBidEcpm(AdConfigManager.toBidEcpm(ad.getECPM()));
                        }
                        KsGroupAgent.tjShowEvent(base);
                        ad.showRewardVideoAd(container.getActivity(), config);
                    } else {
                        Logger2.debug(TAG, "KSAgent     container is null");
                    }
                } else {
                    Logger2.error(TAG, "KSAgent     Video is null or is not enable");
                    base.reportFailure("", "Video is null or is not enable");
                }
                break;
            }
        }
    }

    @Override
    public void openSplash(String code, String appId, String appKey, String type) {
        KsSplashAgent spalsh = KsSplashAgent.getInstance();
        Objects.requireNonNull(spalsh);
        Log2.print(TAG, "KSSpalsh   openSplash - id = " + code + " appId = " + appId + "  appKey = " + appKey);
        // A preload needs both a code and an app id; the app key is only logged.
        if (code != null && appId != null) {
            Log2.print(TAG, "KSSpalsh   Start load Splash");
            // The splash code is stored in a static field shared with the splash agent before the
            // load starts.
            KsSplashAgent.splashCode = code;
            KsSdkInitializer.start(AppContext.getManager().getApplication(), appId);
            // The code must be numeric, or Long.parseLong throws before any load is requested.
            KsScene scene = new KsScene.Builder(Long.parseLong(code)).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashPreloadListener(spalsh));
        } else {
            Log2.print(TAG, "KSSpalsh   appId or code is null");
        }
    }

    @Override
    public void closeAD(AdItem base) {
        Logger2.debug(TAG, StringDecoder.decodeString(new byte[]{}, 2) + base.getType());
        String t = base.getType();
        int index = 5;
        switch (t.hashCode()) {
            case -985760068:
                index = t.equals(StringDecoder.decode(new byte[]{}, 110)) ? 2 : -1;
                break;
            case -895866265:
                index = t.equals(StringDecoder.decodeString(new byte[]{}, 144)) ? 0 : -1;
                break;
            case 108417:
                index = t.equals(StringDecoder.decode(new byte[]{}, 130)) ? 1 : -1;
                break;
            case 112202875:
                index = t.equals(StringDecoder.decodeString(new byte[]{}, 35)) ? 4 : -1;
                break;
            case 433879839:
                index = t.equals(StringDecoder.decodeString(new byte[]{}, 166)) ? 3 : -1;
                break;
            case 2027751386:
                index = t.equals(StringDecoder.decodeString(new byte[]{}, 121)) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Only the native and interstitial branches act on the item. The full-screen and
        // reward-video branches just check that their agent exists.
        switch (index) {
            case 1: {
                KsNativeAgent ad = this.ksMsgNativeAgent;
                Objects.requireNonNull (ad);
                // A native ad has nothing for the SDK to dismiss, so the item is only told that it
                // closed.
                base.notifyClosed();
                break;
            }
            case 2: {
                KsInterstitialAgent ad = this.ksPlaqueAgent;
                Objects.requireNonNull (ad);
                Logger2.info(TAG, "KsInterstitialAdAgent closeIntersitial");
                KsInterstitialAd knsInterstitialAd = ad.ads.get(base.getAdKey());
                // The entry is removed whether or not the dialog below can be found and dismissed.
                ad.ads.remove(base.getAdKey());
                if (knsInterstitialAd instanceof b_2) {
                    // Reads the interstitial's dialog through reflection to dismiss it
                    Object dialog = null;
                    try {
                        Field field = b_2.class.getDeclaredField("");
                        field.setAccessible(true);
                        dialog = field.get(knsInterstitialAd);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    // Dismissal and both notifications happen only when the field actually holds a
                    // Dialog. The item learns of the dismissal before the close.
                    if (dialog instanceof Dialog) {
                        ((Dialog) dialog).dismiss();
                        base.notifyDismissed();
                        base.notifyClosed();
                    }
                }
                break;
            }
            case 3: {
                KsFullScreenVideoAgent ad = this.ksPlaqueVideoAgent;
                Objects.requireNonNull (ad);
                break;
            }
            case 4: {
                KsRewardVideoAgent ad = this.ksVideoAgent;
                Objects.requireNonNull (ad);
                break;
            }
        }
    }

    @Override
    public void clearTimeOutAd(AdItem base) {
        String type = base.getType();
        int index;
        // These indices are again local to this method; each format's ad is dropped from its
        // agent's map when its time runs out.
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[]{}, 14)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decode(new byte[]{}, 245)) ? 1 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decodeString(new byte[]{}, 104)) ? 2 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 140)) ? 3 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decode(new byte[]{}, 28)) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                KsInterstitialAgent agent = this.ksPlaqueAgent;
                // For bidding items this path needs the ad to still be in the map, because its
                // ECPM is read before removal.
                KsInterstitialAd ks_ad = agent.ads.get(base.getAdKey());
                if(base.isBidding()){
                    // The win ECPM reported to the SDK is AdConfigManager.randomizeUp applied to
                    // the ad's own ECPM, passed with failure code 2.
                    agent.ecpmData.winEcpm = AdConfigManager.randomizeUp(ks_ad.getECPM());
                    ks_ad.reportAdExposureFailed(2, agent.ecpmData);
                }
                // The ad is removed for bidding and non-bidding items alike, so a later openAD for
                // this key finds nothing.
                agent.ads.remove(base.getAdKey());
                break;
            }
            case 1: {
                KsSplashAgent agent = this.ksSpalshAgent;
                KsSplashScreenAd ks_ad = agent.ads.get(base.getAdKey());
                if(base.isBidding()){
                    // Splash uses the static ecpmData on KsSplashAgent rather than an instance
                    // field, so every splash agent shares it.
                    KsSplashAgent.ecpmData.winEcpm = AdConfigManager.randomizeUp(ks_ad.getECPM());
                    ks_ad.reportAdExposureFailed(2, KsSplashAgent.ecpmData);
                }
                agent.ads.remove(base.getAdKey());
                break;
            }
            case 2: {
                KsNativeAgent agent = this.ksMsgNativeAgent;
                Objects.requireNonNull(agent);
                if(base.isBidding()){
                    // The ad is fetched from the map twice, once for its ECPM and once to report
                    // the failure, and it must be present both times.
                    agent.ecpmData.winEcpm = AdConfigManager.randomizeUp(agent.ads.get(base.getAdKey()).getECPM());
                    agent.ads.get(base.getAdKey()).reportAdExposureFailed(2, agent.ecpmData);
                }
                agent.ads.remove(base.getAdKey());
                break;
            }
            case 3: {
                KsRewardVideoAgent agent = this.ksVideoAgent;
                KsRewardVideoAd knsRewardVideoAd = agent.ads.get(base.getAdKey());
                if(base.isBidding()){
                    // As with the other formats, the reward video's loss is reported with the
                    // raised ECPM before the entry is removed.
                    agent.ecpmData.winEcpm = AdConfigManager.randomizeUp(knsRewardVideoAd.getECPM());
                    knsRewardVideoAd.reportAdExposureFailed(2, agent.ecpmData);
                }
                agent.ads.remove(base.getAdKey());
                break;
            }
            case 4: {
                KsFullScreenVideoAgent agent = this.ksPlaqueVideoAgent;
                KsFullScreenVideoAd knsFullScreenVideoAd = agent.ads.get(base.getAdKey());
                if(base.isBidding()){
                    // The full-screen video follows the same order: report the loss for bidding
                    // items, then drop the ad from the map.
                    agent.ecpmData.winEcpm = AdConfigManager.randomizeUp(knsFullScreenVideoAd.getECPM());
                    knsFullScreenVideoAd.reportAdExposureFailed(2, agent.ecpmData);
                }
                agent.ads.remove(base.getAdKey());
                break;
            }
        }
    }
}
