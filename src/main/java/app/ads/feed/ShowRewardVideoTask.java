/*
 * Shows a held reward video ad on the currently held activity when run, so it can be posted to a
 * thread or handler.
 */
package app.ads.feed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.config4.ActivityHolder;

public class ShowRewardVideoTask implements Runnable {
    public final TTRewardVideoAd rewardAd;

    public ShowRewardVideoTask(TTRewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void run() {
        rewardAd.showRewardVideoAd(ActivityHolder.getInstance().getActivity());
    }
}
