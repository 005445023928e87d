// Stand-in for the Kuaishou SDK's interstitial page context: its listener, play settings, ad response and state.
package com.kwad.components.ad.interstitial.e;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.widget.e;

public class c extends com.kwad.sdk.mvp.a_2 {
    public Listener ie;
    public PlayConfig dU;
    public AdResultData mAdResultData;
    public e jS;
    public boolean jM;
    private int closeType;
    private int closeArea;

    public void b(int type, int area) {
        closeType = type;
        closeArea = area;
    }

    public interface Listener {
        void onAdShow();

        void onAdClicked();

        void onPageDismiss();

        void onAdClosed();

        void onSkippedAd();
    }

    public interface PlayConfig {
        boolean isVideoSoundEnable();
    }
}
