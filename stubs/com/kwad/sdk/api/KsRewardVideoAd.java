// Stand-in for the Kuaishou SDK's KsRewardVideoAd: a loaded reward video ad and what it tells while shown.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsRewardVideoAd {
    int getECPM();

    void setBidEcpm(int ecpm);

    boolean isAdEnable();

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onAdClicked();

        void onRewardVerify();

        void onPageDismiss();
    }
}
