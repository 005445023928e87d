// Stand-in for the GDT SDK's interstitial listener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    default void onVideoCached() {
    }

    default void onRenderSuccess() {
    }

    default void onRenderFail() {
    }

    default void onADLoaded() {
    }
}
