/*
 * Receives the Baidu SDK's reward-video callbacks for one AdItem and turns them into item state
 * changes and reports. When the ad loads, a bidding item takes its eCPM from the SDK ad stored in
 * the loader's map, and a non-bidding item reports its price and is declared the winner. The
 * rewarded flag lives on the loader, so all of that loader's listeners share it. Showing clears
 * it, reward verification sets it, and closing reads it to report success or failure and then
 * starts the oldest queued request.
 */
package ad.express;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.qds.h.StringDecoder;
import com.valrozo.BaiduAdapter;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class RewardAdListener implements RewardVideoAd.RewardVideoAdListener {
	public final RewardVideoLoader loader;
	public final AdItem task;

	public RewardAdListener(RewardVideoLoader loader, AdItem task) {
		this.loader = loader;
		this.task = task;
	}

	@Override
	public void onAdShow() {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 205));
		task.markShown();
		// Reset at each show so a reward verified during an earlier ad does not count for this
		// one.
		loader.rewarded = false;
		Inspent.tjShowEvent(task);
	}

	@Override
	public void onAdClick() {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 186));
		task.markClicked();
	}

	@Override
	public void onAdClose(float v) {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 176));
		// Success needs onRewardVerify(true) to have run between show and close.
		if (loader.rewarded)
			task.reportSuccess();
		else
			task.reportFail("", StringDecoder.decodeString(new byte[]{}, 157));
		task.close();
		// Only one queued item starts per close. It is requested before it is removed from the
		// front, so if requestAd queues it again, the copy added at the end is the one that stays.
		if (loader.pendingTasks.size() > 0) {
			loader.requestAd(loader.pendingTasks.get(0));
			loader.pendingTasks.remove(0);
		}
	}

	@Override
	public void playCompletion() {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 46));
	}

	@Override
	public void onAdSkip(float v) {

	}

	@Override
	public void onAdLoaded() {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 186));
		task.markLoaded();
		if (task.isBidding()) {
			// The loader put this ad in the map before calling load, so it is normally found here.
			RewardVideoAd ad = loader.adsById.get(task.getId());
			task.setResultCallback(new ResultCallback(this));
			// A missing ad or an empty eCPM level is reported as an error instead of a bid. A
			// level such as "120" becomes the item's eCPM of 120.
			if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
				int ecpm = Integer.parseInt(ad.getECPMLevel());
				Inspent.tjEvent(task, ecpm + "");
				task.setEcpm(ecpm);
			} else {
				task.reportError("", StringDecoder.decodeString(new byte[]{}, 24));
			}

		} else {
			Inspent.tjEvent(task, task.getPrice() + "");
			task.notifyWin();
		}

	}

	@Override
	public void onAdFailed(String s) {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 124) + s);
		// The failed ad is dropped from the loader's map before the error is reported.
		loader.adsById.remove(task.getId());
		task.reportError("", s);
	}

	@Override
	public void onVideoDownloadSuccess() {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 212));
	}

	@Override
	public void onVideoDownloadFailed() {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 172));
	}

	@Override
	public void onRewardVerify(boolean b) {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 110) + b);
		// A false verification leaves the flag unchanged, so it cannot undo an earlier true.
		if (b) {
			loader.rewarded = true;
			task.markRewarded();
		}
	}
}
