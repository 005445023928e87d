// Stand-in for the Kuaishou SDK's entry KsAdSDK: its load manager answers each request with one plain ad of the
// request's position (reward videos through the bundled reward loader); a request without a position gets an error.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.kwad.components.ad.KsPlainAd;
import com.kwad.components.ad.reward.loader.RewardAdLoader;
import com.kwad.components.ad.reward.loader.RewardLoadListener;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Collections;
import java.util.List;

public class KsAdSDK {
    static final int ERROR_NO_POSITION = 40003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
            answer(scene, new Answer() {
                public void error(int code, String msg) {
                    listener.onError(code, msg);
                }

                public void ad(KsPlainAd ad) {
                    listener.onInterstitialAdLoad(Collections.<KsInterstitialAd>singletonList(ad));
                }
            });
        }

        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
            answer(scene, new Answer() {
                public void error(int code, String msg) {
                    listener.onError(code, msg);
                }

                public void ad(KsPlainAd ad) {
                    listener.onSplashScreenAdLoad(ad);
                }
            });
        }

        public void loadNativeAd(KsScene scene, final NativeAdListener listener) {
            answer(scene, new Answer() {
                public void error(int code, String msg) {
                    listener.onError(code, msg);
                }

                public void ad(KsPlainAd ad) {
                    listener.onNativeAdLoad(Collections.<KsNativeAd>singletonList(ad));
                }
            });
        }

        public void loadDrawAd(KsScene scene, final DrawAdListener listener) {
            answer(scene, new Answer() {
                public void error(int code, String msg) {
                    listener.onError(code, msg);
                }

                public void ad(KsPlainAd ad) {
                    listener.onDrawAdLoad(Collections.<KsDrawAd>singletonList(ad));
                }
            });
        }

        public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
            if (scene.getPosId() <= 0) {
                listener.onError(ERROR_NO_POSITION, "no position id");
                return;
            }
            RewardAdLoader.loadAd(scene, new RewardLoadListener() {
                public void onAdsLoaded(AdTemplate adTemplate, List<KsRewardVideoAd> ads) {
                }

                public void onAdsReady(AdTemplate adTemplate, List<KsRewardVideoAd> ads) {
                    listener.onRewardVideoAdLoad(ads);
                }

                public void onError(int code, String msg) {
                    listener.onError(code, msg);
                }
            });
        }

        public void loadConfigFeedAd(KsScene scene, final FeedAdListener listener) {
            answer(scene, new Answer() {
                public void error(int code, String msg) {
                    listener.onError(code, msg);
                }

                public void ad(KsPlainAd ad) {
                    listener.onFeedAdLoad(Collections.<KsFeedAd>singletonList(ad));
                }
            });
        }

        public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
            answer(scene, new Answer() {
                public void error(int code, String msg) {
                    listener.onError(code, msg);
                }

                public void ad(KsPlainAd ad) {
                    listener.onFullScreenVideoAdLoad(Collections.<KsFullScreenVideoAd>singletonList(ad));
                }
            });
        }
    };

    private interface Answer {
        void error(int code, String msg);

        void ad(KsPlainAd ad);
    }

    // The SDK answers on the main thread, after the request returns.
    private static void answer(final KsScene scene, final Answer answer) {
        MAIN.post(new Runnable() {
            public void run() {
                if (scene.getPosId() <= 0) {
                    answer.error(ERROR_NO_POSITION, "no position id");
                } else {
                    answer.ad(new KsPlainAd(scene.getPosId()));
                }
            }
        });
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
