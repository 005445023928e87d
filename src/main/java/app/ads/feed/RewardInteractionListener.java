/*
 * Forwards playback events from a loaded reward video ad to the AdItem held by the
 * RewardLoadListener that created this listener. A show or a bar click is reported to the item as
 * a show or a click. A finished video or a positive reward verification marks the item as
 * rewarded. Close, error, skip and reward-arrived events are left empty.
 */
package app.ads.feed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * Every forwarded event reaches its AdItem through this reference, so it must be non-null and
     * have its adItem set.
     */
    public final RewardLoadListener loadListener;

    public RewardInteractionListener(RewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public
    void onAdShow() {
        Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 102));

        loadListener.adItem.onShow();
    }

    @Override
    public
    void onAdVideoBarClick() {
        Logger2.info(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 119));

        loadListener.adItem.onClick();
    }

    @Override
    public
    void onAdClose() {

    }

    @Override
    public
    void onVideoComplete() {
        Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 47));

        // Reaching the end of the video is enough to set the reward flag, so it is set even if
        // onRewardVerify later reports false; nothing here ever clears it.
        loadListener.adItem.setRewarded(true);
    }

    @Override
    public
    void onVideoError() {

    }

    @Override
    public
    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Logger2.info(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 88));

        // Only a positive verification sets the flag. The amount, name and error values are logged
        // nowhere and are ignored.
        if (rewardVerify) {
            loadListener.adItem.setRewarded(true);
        }
    }

    @Override
    public
    void onSkippedVideo() {

    }

    @Override
    public
    void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

    }
}
