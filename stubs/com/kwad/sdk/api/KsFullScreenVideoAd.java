// Stand-in for the Kuaishou SDK's KsFullScreenVideoAd: a loaded full-screen video and what it tells while shown.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsFullScreenVideoAd {
    int getECPM();

    void setBidEcpm(int ecpm);

    boolean isAdEnable();

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onVideoPlayStart();

        void onAdClicked();

        void onVideoPlayEnd();

        void onPageDismiss();
    }
}
