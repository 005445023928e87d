/*
 * Loads reward video ads for a scene and reports each stage to monitors. loadAd hands one request
 * to the shared load manager. Its success callback filters the returned templates with
 * filterTemplates and wraps the result in one ad control. It gives that control to the listener as
 * loaded on the UI thread, then marks it ready either at once or once its video is preloaded.
 * Readiness reaches the listener through notifyCallback. Failures raised here go through the
 * single onError path, which reports them and forwards code and message to the listener on the UI
 * thread.
 */
package com.kwad.components.ad.reward.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.cache.PreloadListener;
import com.kwad.components.ad.cache.VideoPreloader;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.components.ad.reward.monitor.RewardCacheMonitor;
import com.kwad.components.ad.reward.monitor.RewardErrorMonitor;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.module.api.ad.AdModuleComponent;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.scene.SceneSwitchManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.report.SceneReporter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config.ConfigProvider;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.SafeTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.TraceUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

public final class RewardAdLoader {
    // Keeps the templates that can be shown, giving each one the scene if it has none.
    @NonNull
    private static List<AdTemplate> filterTemplates(SceneImpl adScene, List<AdTemplate> list) {
        List<AdTemplate> arrayList = new ArrayList();
        // The list must not be null; an empty one yields a new empty list.
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                // A scene already on a template is kept. Only missing ones get the request's
                // scene, and the change stays on the caller's objects.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = adScene;
                }

                AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
                int materialType = AdInfoHelper.getMaterialType(adInfo);
                // A template is kept if any one of these holds: native reward preview, no-video
                // ad, no-video material, or material type 1 with a non-empty video URL. Example:
                // from [null, type 1 with empty URL, no-video ad], the null is skipped above and
                // only the no-video ad survives, so the result has size 1.
                if (adTemplate.isNativeRewardPreview || AdInfoHelper.isNoVideoAd(adInfo) || 1 == materialType && !TextUtils.isEmpty(AdInfoHelper.getVideoUrl(adInfo)) || AdInfoHelper.isNoVideoMaterial(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    /**
     * Work is asynchronous. The listener gets onAdsLoaded and later onAdsReady, or onError, each
     * posted to the UI thread.
     */
    public static void loadAd(KsScene ksScene, @NonNull final RewardLoadListener rewardLoadListener) {
        // Start time on the monotonic clock, used for the durations in the success and finish
        // reports.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportSceneBasic(covert);
        RewardMonitor.reportLoadStart(true, covert.getPosId());
        boolean sceneSwitchOn = SceneSwitchManager.getInstance().isSwitchOn(covert, StringDecoder.decodeString(new byte[]{}, 141));
        // The ad style is set on the scene before the ImpInfo is built from it.
        covert.setAdStyle(2);
        KsAdLoadManager.getInstance().loadAd(new AdLoadRequest.Builder().impInfo(new ImpInfo(covert)).sceneSwitchOn(sceneSwitchOn).requestStartListener(new RequestStartListener() {
            @Override
            @WorkerThread
            public final void onRequestStart() {
                RewardMonitor.reportRequestStart(true, covert.posId);
            }
        }).loadListener(new AdLoadListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
                RewardMonitor.reportRequestResult(true, covert.posId);
                List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
                final List<AdTemplate> validTemplates = filterTemplates(covert, proceedTemplateList);
                // When nothing survives filtering, the result's test error message is preferred
                // over the stock empty-result message, and the load ends through onError.
                if (validTemplates.isEmpty()) {
                    onError(NetworkError.RESULT_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.RESULT_EMPTY.msg : adResultData.testErrorMsg);
                    TraceUtils.trace(StringDecoder.decodeString(new byte[]{}, 21), StringDecoder.decodeString(new byte[]{}, 116));
                    return;
                }
                final List<KsRewardVideoAd> adList = new ArrayList<>();
                // Preload settings come from the result, with the default config from
                // ConfigProvider passed as the fallback.
                AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, ConfigProvider.getDefaultPreCacheConfig());
                final AdTemplate firstTemplate = (AdTemplate) validTemplates.get(0);
                // One control wraps the whole result data, so adList holds exactly one entry
                // whatever the size of validTemplates.
                adList.add(new KsRewardVideoAdControl(adResultData));
                RewardCacheMonitor.reportPreCacheConfig(firstTemplate, fromCache, obtainVideoPreCacheConfig);
                RewardMonitor.reportLoadSuccess(true, (AdTemplate) validTemplates.get(0), validTemplates.size(), elapsedRealtime);
                SceneReporter.reportAdNum(covert, validTemplates.size());
                // The two calls are guarded separately, so a throw from registerAds or onAdsLoaded
                // still lets the reflective count call run. Any throwable from either is dropped.
                ThreadUtils.runOnUiThread(new SafeTask() {
                    @Override
                    public final void doTask() {
                        try {
                            KsAdLoadManager.getInstance().registerAds(adList);
                            rewardLoadListener.onAdsLoaded(firstTemplate, adList);
                        } catch (Throwable ignored) {
                        }

                        try {
                            ReflectUtils.callMethod(rewardLoadListener, StringDecoder.decodeString(new byte[]{}, 66), Integer.valueOf(adList.size()));
                        } catch (Throwable ignored) {
                        }
                    }
                });
                try {
                    if (ComponentRegistry.get(AdModuleComponent.class) != null) {
                        ComponentRegistry.get(AdModuleComponent.class);
                        validTemplates.get(0);
                        AdTemplateHelper.getAdInfo((AdTemplate) validTemplates.get(0));
                    }
                } catch (Exception e) {
                }
                // This list is shared with the preload callbacks below, which may add to it after
                // this method returns.
                final List<KsRewardVideoAd> readyAds = new ArrayList<>();
                RewardMonitor.reportCacheStart(true, firstTemplate);
                // Read once here so every preload failure callback uses the same value.
                final boolean notifyOnCacheFail = ConfigProvider.isCacheFailNotifyEnabled();
                int directAdded = 0;
                // Ads without a video to cache are ready at once; the others only after their video is preloaded.
                for (final KsRewardVideoAd ksRewardVideoAd : adList) {
                    AdTemplate adTemplate = ((KsRewardVideoAdControl) ksRewardVideoAd).getAdTemplate();
                    AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
                    // These are the same no-video checks as in filterTemplates, without the video
                    // URL rule, since those ads need no caching.
                    if (adTemplate.isNativeRewardPreview || AdInfoHelper.isNoVideoAd(adInfo) || AdInfoHelper.isNoVideoMaterial(adInfo)) {
                        readyAds.add(ksRewardVideoAd);
                        notifyCallback(firstTemplate, rewardLoadListener, readyAds);
                        directAdded = 1;
                    } else {
                        // Templates with a video are only reported ready through these callbacks,
                        // once the preload settles.
                        VideoPreloader.preload(adTemplate, true, obtainVideoPreCacheConfig, new PreloadListener() {
                            @Override
                            public final void onPreloadSuccess() {
                                Logger2.d(StringDecoder.decodeString(new byte[]{}, 77), StringDecoder.decodeString(new byte[]{}, 172));
                                readyAds.add(ksRewardVideoAd);
                                notifyCallback(firstTemplate, rewardLoadListener, readyAds);
                            }

                            @Override
                            public final void onPreloadFailed() {
                                // A failed preload adds nothing to readyAds. When the config
                                // allows it, the whole adList is still reported ready, uncached.
                                if (notifyOnCacheFail) {
                                    notifyCallback(firstTemplate, rewardLoadListener, adList);
                                }
                            }
                        });
                    }
                }
                Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 19), StringDecoder.decodeString(new byte[]{}, 147));
                // This holds only when no ad was ready directly and no preload had succeeded by
                // this point, with failure notification off. Example: a single video ad whose
                // preload is still pending gives directAdded 0 and an empty readyAds, so
                // NO_AD_READY is sent.
                if (!notifyOnCacheFail && directAdded == 0 && readyAds.isEmpty()) {
                    NetworkError error = NetworkError.NO_AD_READY;
                    onError(error.errorCode, error.msg);
                    TraceUtils.trace(StringDecoder.decodeString(new byte[]{}, 211), StringDecoder.decodeString(new byte[]{}, 206));
                    return;
                }
                RewardMonitor.reportLoadFinish(true, (AdTemplate) validTemplates.get(0), validTemplates.size(), elapsedRealtime);
            }

            @Override
            public final void onError(int errorCode, String errorMsg) {
                final int code = errorCode;
                final String msg = errorMsg;
                RewardMonitor.reportLoadError(true, code, msg, covert.getPosId());
                // Empty results and no-fill are still reported as load errors but are left out of
                // the error monitor.
                if (!(code == NetworkError.RESULT_EMPTY.errorCode || code == NetworkError.NO_FILL.errorCode)) {
                    RewardErrorMonitor.reportError(true, code);
                }
                // The listener's onError always runs on the UI thread, whichever thread raised the
                // error.
                ThreadUtils.runOnUiThread(new SafeTask() {
                    @Override
                    public final void doTask() {
                        Logger2.d(StringDecoder.decodeString(new byte[]{}, 106), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 133)).append(String.format(Base64Decryptor.decodeString(new byte[]{}, 158), new Object[]{Integer.valueOf(code), msg})).toString());
                        rewardLoadListener.onError(code, msg);
                    }
                });
            }
        }).build());
    }

    /**
     * Queues onAdsReady on the UI thread with the list as it stands when the task runs. readyAds
     * can grow in between, so the listener may see more entries than existed at the call.
     */
    private static void notifyCallback(final AdTemplate adTemplate, final RewardLoadListener rewardLoadListener, final List<KsRewardVideoAd> list) {
        ThreadUtils.postOnUiThread(new SafeTask() {
            @Override
            public final void doTask() {
                TraceUtils.trace(StringDecoder.decodeString(new byte[]{}, 99), Base64Decryptor.decodeString(new byte[]{}, 238));
                rewardLoadListener.onAdsReady(adTemplate, list);
            }
        });
    }
}
