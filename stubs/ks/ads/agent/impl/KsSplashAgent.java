// Stand-in for the Kuaishou agent of splash ads: the loaded ads by item key, the preloaded splash, and the show in the
// engine's host (the SDK's view until it is skipped).
package ks.ads.agent.impl;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.ViewBridge;

public class KsSplashAgent {
    private static final KsSplashAgent INSTANCE = new KsSplashAgent();
    public static String splashCode;
    public static final AdExposureFailedReason ecpmData = new AdExposureFailedReason();
    public final HashMap<Integer, KsSplashScreenAd> ads = new HashMap<>();
    KsSplashScreenAd preloaded;

    public static KsSplashAgent getInstance() {
        return INSTANCE;
    }

    public void showSplash(final AdItem item, ViewBridge container, KsSplashScreenAd ad) {
        final View[] shown = new View[1];
        shown[0] = ad.getView(container.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            public void onAdShowStart() {
                item.notifyShown();
            }

            public void onAdClicked() {
                item.notifyClicked();
            }

            public void onSkippedAd() {
                if (shown[0].getParent() != null) {
                    ((ViewGroup) shown[0].getParent()).removeView(shown[0]);
                }
                item.notifyClosed();
            }
        });
        container.attachScript(shown[0], "");
    }
}
