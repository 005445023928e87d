/*
 * Routes ad requests from the mediation layer to GDT agents according to each AdItem's type
 * string. init creates six agent objects held in fields, while splash ads go through the
 * SplashAdManager and NativeSplashAd singletons. openAD, closeAD, loadAD and clearTimeOutAd each
 * map the type to a small index and call at most one handler for it, so init must run before them
 * or any call that reaches an agent field finds it null. loadAdSource sets a privacy flag and
 * starts the SDK, openSplash picks one of the two splash paths, and onBackPressed reports whether
 * either splash is busy.
 */
package com.lorronex;

import android.app.Activity;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.BaseAdAdapter;
import ad.mediation.adapter.ParamMap;
import ad.mediation.adapter.ViewBridge;
import app.device.util.Logger2;
import ad.nativead.GdtBannerAd;
import ad.nativead.GdtInterstitialAdapter;
import ad.nativead.LaunchHost;
import ad.gdt.adapter.AdController;
import ad.nativead.NativeAdBinder;
import ad.nativead.NativeAdLoader;
import ad.nativead.NativeSplashAd;
import ad.nativead.RewardVideoManager;
import ad.nativead.SplashAdManager;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;
import com.qds.h.StringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;

/**
 * GDT ad adapter that hands each request to the agent for its ad type.
 */
public class GdtAdapter extends BaseAdAdapter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 2);
    /**
     * Interstitial agent, reached by openAD, closeAD, loadAD and clearTimeOutAd; null until init
     * runs.
     */
    private GdtInterstitialAdapter mGDTPlaqueAgent;
    /**
     * AdController agent shared by two type indices in openAD and loadAD; closeAD pauses it and
     * clearTimeOutAd shows it.
     */
    private AdController mGDTPlaqueVideoAgent;
    private GdtBannerAd mGDTBannerAgent;
    /**
     * Native agent, never reached from openAD; loadAD loads through it, closeAD calls its show and
     * clearTimeOutAd destroys it.
     */
    private NativeAdBinder mGDTMsgNativeAgent;
    private RewardVideoManager mGDTVideoAgent;
    /**
     * Native express agent, reached only from loadAD and clearTimeOutAd.
     */
    private NativeAdLoader mGDTNativeExpressAgent;
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 58);

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 17);
    }

    @Override
    public boolean init(Activity activity) {
        // Base class setup runs first; the activity itself is not handed to any agent created
        // below.
        super.init(activity);
        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new NativeAdLoader();
        mGDTMsgNativeAgent = new NativeAdBinder();
        mGDTPlaqueAgent = new GdtInterstitialAdapter();
        mGDTPlaqueVideoAgent = new AdController();
        mGDTBannerAgent = new GdtBannerAd();
        // No step here can fail, so the result is always true.
        return true;
    }

    @Override
    public void openAD(AdItem adItem, ViewBridge viewBridge) {//打开广告

        // A null type would throw at the hashCode call in the switch below, before any agent is
        // touched.
        String index = adItem.getType();
        // The log text is a decoded prefix, the type, a decoded separator and the ad id; it is
        // only logged and has no effect on dispatch.
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 186, builder, index);
        String open = builder.append(StringDecoder.decode(new byte[]{}, 217))
                .append(adItem.getAdId()).toString();
        Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 123), open);
        // map the ad type to a dispatch index
        int kind = -1;
        // The hash picks a candidate and equals confirms it, so a string that merely shares a hash
        // keeps kind at -1. For example, a type hashing to 112202875 that is not the expected
        // string falls through to the empty default and no agent is called.
        switch (index.hashCode()) {
            case -1733298371:
                if (index.equals(StringDecoder.decode(new byte[]{}, 105))) kind = 0;
                break;
            case -1396342996:
                if (index.equals(StringDecoder.decode(new byte[]{}, 135))) kind = 1;
                break;
            case -985760068:
                if (index.equals(Base64Decryptor.decode(new byte[]{}, 65))) kind = 2;
                break;
            case -895866265:
                if (index.equals(Base64Decryptor.decode(new byte[]{}, 42))) kind = 3;
                break;
            case 112202875:
                if (index.equals(StringDecoder.decode(new byte[]{}, 173))) kind = 4;
                break;
            case 433879839:
                if (index.equals(StringDecoder.decode(new byte[]{}, 235))) kind = 5;
                break;
            case 2027751386:
                if (index.equals(StringDecoder.decode(new byte[]{}, 55))) kind = 6;
                break;
            default:
                break;
        }
        // Indices 0 and 5 share the AdController, and 4 and 6 share the reward video agent; the
        // native and native express agents are never used here.
        switch (kind) {
            case 0:
            case 5:
                mGDTPlaqueVideoAgent.showAdIn(adItem, viewBridge);
                break;
            case 1:
                mGDTBannerAgent.showBannerIn(adItem, viewBridge);
                break;
            case 2:
                mGDTPlaqueAgent.showAd(adItem, viewBridge);
                break;
            case 3:
                // Goes through the singleton rather than an agent field, so this case does not
                // depend on init having created the agents.
                SplashAdManager.getInstance().showFromCache(adItem, viewBridge);
                break;
            case 4:
            case 6:
                mGDTVideoAgent.showAd(adItem, viewBridge);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdItem adItem) {//关闭广告

        String type = adItem.getType();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 61, builder, type);
        String open = builder.append(StringDecoder.decode(new byte[]{}, 224))
                .append(adItem.getAdId()).toString();
        Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 225), open);
        // map the ad type to a dispatch index
        int kind = -1;
        // Eleven candidate types map to indices 0 to 10 in the same hash-then-equals way as
        // openAD.
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(StringDecoder.decode(new byte[]{}, 108))) kind = 3;
                break;
            case -1733298371:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 204))) kind = 7;
                break;
            case -1643404568:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 107))) kind = 1;
                break;
            case -1396342996:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 30))) kind = 2;
                break;
            case -985760068:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 184))) kind = 6;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 5))) kind = 0;
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 22))) kind = 5;
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 87))) kind = 9;
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 224))) kind = 4;
                break;
            case 433879839:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 197))) kind = 8;
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[]{}, 248))) kind = 10;
                break;
            default:
                break;
        }
        // Only indices 0, 2, 5, 6 and 8 have branches; a type matched to any other index reaches
        // the empty default and nothing is called.
        switch (kind) {
            case 0:
                SplashAdManager.getInstance().closeAndRelease(adItem);
                break;
            case 2:
                mGDTBannerAgent.destroyBanner(adItem);
                break;
            case 8:
                mGDTPlaqueVideoAgent.onAdPaused(adItem);
                break;
            case 5:
                mGDTMsgNativeAgent.show(adItem);
                break;
            case 6:
                mGDTPlaqueAgent.closeAd(adItem);
                break;
            default:
                break;
        }
    }

    @Override
    public void checkAD(AdItem adItem) {
    }

    @Override
    public void loadAD(AdItem adItem) {
        String index = adItem.getType();
        // Builds the log text from a decoded prefix followed by the type, using a fresh builder
        // each call.
        String message = StringBuilderHelper.concatDecoded(new byte[]{}, 92, new StringBuilder(), index);
        Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 226), message);
        // map the ad type to a dispatch index
        int kind = -1;
        // Ten candidate types map to indices 0 to 9; an unknown type leaves kind at -1.
        switch (index.hashCode()) {
            case -1733298371:
                if (index.equals(Base64Decryptor.decode(new byte[]{}, 56))) kind = 0;
                break;
            case -1396342996:
                if (index.equals(StringDecoder.decode(new byte[]{}, 50))) kind = 1;
                break;
            case -985760068:
                if (index.equals(Base64Decryptor.decode(new byte[]{}, 34))) kind = 2;
                break;
            case -895866265:
                if (index.equals(StringDecoder.decode(new byte[]{}, 48))) kind = 3;
                break;
            case 108417:
                if (index.equals(Base64Decryptor.decode(new byte[]{}, 53))) kind = 4;
                break;
            case 3091780:
                if (index.equals(StringDecoder.decode(new byte[]{}, 44))) kind = 5;
                break;
            case 112202875:
                if (index.equals(StringDecoder.decode(new byte[]{}, 38))) kind = 6;
                break;
            case 115328330:
                if (index.equals(Base64Decryptor.decode(new byte[]{}, 4))) kind = 7;
                break;
            case 433879839:
                if (index.equals(StringDecoder.decode(new byte[]{}, 254))) kind = 8;
                break;
            case 2027751386:
                if (index.equals(StringDecoder.decode(new byte[]{}, 94))) kind = 9;
                break;
            default:
                break;
        }
        // Every index from 0 to 9 has a branch; pairs 0/8, 4/5 and 6/9 share one agent each, and
        // index 7 is the only path to the native express loader.
        switch (kind) {
            case 0:
            case 8:
                mGDTPlaqueVideoAgent.loadAd(adItem);
                break;
            case 1:
                mGDTBannerAgent.reloadBanner(adItem);
                break;
            case 2:
                mGDTPlaqueAgent.loadAd(adItem);
                break;
            case 3:
                // The splash case uses the singleton's preload rather than an agent field.
                SplashAdManager.getInstance().preloadAd(adItem);
                break;
            case 4:
            case 5:
                mGDTMsgNativeAgent.load(adItem);
                break;
            case 6:
            case 9:
                mGDTVideoAgent.enqueueAd(adItem);
                break;
            case 7:
                mGDTNativeExpressAgent.loadAd(adItem);
                break;
            default:
                break;
        }

    }

    @Override
    public void openSplash(String placementId, String adTag, String type, String subType) {
        // A null subType throws here because equals is called on it; subType only chooses the
        // branch and is not passed on.
        if (subType.equals(Base64Decryptor.decode(new byte[]{}, 114))) {
            Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 142));
            // A matching subType shows through SplashAdManager; every other value loads through
            // NativeSplashAd instead.
            SplashAdManager.getInstance().show(placementId, adTag, type);
        } else {
            Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 77));
            NativeSplashAd.getInstance().loadAd(placementId, adTag, type);
        }
    }

    @Override
    public void loadAdSource(ParamMap paramMap) {
        // The map holds a single decoded key set to false.
        HashMap<String, Boolean> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, 140), false);
        // The privacy setting is applied before initSdk below, so the SDK already has it when it
        // starts.
        GlobalSetting.setAgreeReadPrivacyInfo(map);
        Logger2.debugMessageChecked(Base64Decryptor.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 95));
        // Only the first entry of paramMap is passed to the SDK start.
        LaunchHost.initSdk(paramMap.getFirst());
    }

    @Override
    public boolean onBackPressed() {
        // Both flags are read straight from the two splash singletons, so this works before init.
        boolean gdtSplashType = SplashAdManager.getInstance().adShowing;
        boolean nativeSplash = NativeSplashAd.getInstance().loading;
        // The non-short-circuit or reads both flags and yields true if either is set; with
        // adShowing false and loading true the result is true.
        return gdtSplashType | nativeSplash;
    }

    @Override
    public void clearTimeOutAd(AdItem adItem) {//广告超时
        // Only a fixed message is logged; neither the type nor the ad id appears in it.
        Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 89));
        String type = adItem.getType();
        // map the ad type to a dispatch index
        int kind = -1;
        // Seven candidate types map to indices 0 to 6; any other type leaves kind at -1 and
        // nothing is done.
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringDecoder.decode(new byte[]{}, 87))) kind = 0;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 134))) kind = 1;
                break;
            case -895866265:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 167))) kind = 2;
                break;
            case 108417:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 58))) kind = 3;
                break;
            case 112202875:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 56))) kind = 4;
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 224))) kind = 5;
                break;
            case 433879839:
                if (type.equals(Base64Decryptor.decode(new byte[]{}, 30))) kind = 6;
                break;
            default:
                break;
        }
        // Each index from 0 to 6 calls a different handler, and the action differs by type: the
        // banner is shown, the interstitial reloaded, the native ad destroyed and the native
        // express ad released.
        switch (kind) {
            case 0:
                mGDTBannerAgent.showBanner(adItem);
                break;
            case 1:
                mGDTPlaqueAgent.reloadAd(adItem);
                break;
            case 2:
                // Like the other splash cases, this goes through the singleton rather than an
                // agent field.
                SplashAdManager.getInstance().showAd(adItem);
                break;
            case 3:
                mGDTMsgNativeAgent.destroy(adItem);
                break;
            case 4:
                mGDTVideoAgent.requestAd(adItem);
                break;
            case 5:
                mGDTNativeExpressAgent.releaseAd(adItem);
                break;
            case 6:
                mGDTPlaqueVideoAgent.showAd(adItem);
                break;
            default:
                break;
        }
    }
}
