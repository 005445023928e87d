/*
 * Handles the playback callbacks of one reward video ad for a single slot and reports show, click,
 * close and reward outcomes to that slot. It shares its loader's adLoading flag as a record of
 * whether the reward was earned. Video completion and reward verification write that flag, and
 * close and skip read it to pick a normal close report or a message. On close, the slot leaves the
 * loader's cache and is released.
 */
package app.ads.feed;

import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.config5.ConfigFileStore;
import app.device.util.Logger2;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

public class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final AdItem adSlot;
    public final TTRewardVideoAd rewardAd;
    public final RewardVideoLoader rewardManager;

    public RewardAdListener(RewardVideoLoader rewardManager, AdItem adSlot, TTRewardVideoAd rewardAd) {
        this.rewardManager = rewardManager;
        this.adSlot = adSlot;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdShow() {
        // Reports the show to both the slot and the tracker, then writes the slot's media extras
        // to the config file store.
        adSlot.reportShow();
        Inspent.tjShowEvent(adSlot);
        Logger2.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 56));
        ConfigFileStore.writeReport(adSlot.getMediaExtras());

    }

    @Override
    public void onAdVideoBarClick() {
        Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 192) + rewardAd.getInteractionType());
        // Interaction type 3 also shows a short toast through the application context; every click
        // is reported either way.
        if(rewardAd.getInteractionType() == 3) {
            Toast.makeText(AppContext.getInstance().getApplication(), StringDecoder.decodeString(new byte[]{}, 79), Toast.LENGTH_SHORT).show();
        }

        adSlot.reportClick();
    }

    @Override
    public void onAdClose() {
        Logger2.e(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 216));
        // When the flag is set, the close is reported and the flag is cleared so the next ad
        // starts from false. Otherwise a message is reported instead. In both cases the cache
        // entry and the slot are dropped.
        if (rewardManager.adLoading) {
            adSlot.reportClose();
            rewardManager.adLoading = false;
        }
        else {
            adSlot.reportMessage("", StringDecoder.decodeString(new byte[]{}, 177));

        }
        rewardManager.adCache.remove(adSlot.getAdId());
        adSlot.release();
    }

    @Override
    public void onVideoComplete() {
        // Completion alone sets the flag, so a finished video is treated as a normal close even
        // without reward verification.
        rewardManager.adLoading = true;
        Logger2.e(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 181));
    }

    @Override
    public void onVideoError() {
        Logger2.e(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 99));
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        // 拼接奖励校验信息并输出日志
        StringBuilderHelper.appendBoolean(new byte[]{}, 93, builder, rewardVerify);
        StringBuilderHelper.appendInt(new byte[]{}, 32, builder, rewardAmount);
        StringBuilderHelper.appendAndLog(new byte[]{}, 30, builder, rewardName, tag);
        // The flag follows the verification result, so a failed verification after completion
        // clears it again. Only a verified reward marks the slot rewarded.
        rewardManager.adLoading = rewardVerify;
        if (rewardVerify) {
            adSlot.markRewarded();
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendBoolean(new byte[]{}, 131, builder, isRewardValid);
        // Only logs validity and type; reward state is kept by onRewardVerify.
        Logger2.d(HeadlineAdAdapter.TAG, builder.append(Base64Decryptor.decodeString(new byte[]{}, 102)).append(rewardType).toString());

    }

    @Override
    public void onSkippedVideo() {
        Logger2.d(HeadlineAdAdapter.TAG,  Base64Decryptor.decodeString(new byte[]{}, 224));
        // A skip while the flag is still false reports a message to the slot and shows a short
        // toast.
        if (!rewardManager.adLoading) {
            adSlot.reportMessage("", StringDecoder.decodeString(new byte[]{}, 65));
            Toast.makeText(AppContext.getInstance().getApplication(), StringDecoder.decodeString(new byte[]{}, 150), Toast.LENGTH_SHORT).show();
        }
    }
}
