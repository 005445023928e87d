package app.ad.base.app.state;

// Whether the reward ad that is open has granted its reward.
public class RewardState {
    private static boolean rewarded;

    public static void onRewardAdOpened() {
        rewarded = false;
    }

    public static void setRewarded(boolean value) {
        rewarded = value;
    }
}
