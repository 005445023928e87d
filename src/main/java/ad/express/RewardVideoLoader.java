/*
 * Starts Baidu reward-video loads for ad items and keeps each created SDK ad under its item id.
 * While the current item is in state 5, non-bidding requests are queued and bidding requests are
 * dropped. The listener's close handling starts the queued items later.
 */
package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.valrozo.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class RewardVideoLoader extends BiddingHelper {
	public SparseArray<RewardVideoAd> adsById = new SparseArray<>();
	public AdItem currentTask;//当前广告
	public List<AdItem> pendingTasks = new ArrayList<>();//待命广告
	public boolean rewarded = false;

	public void requestAd(AdItem task) {
		Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 204) + task.getId());
		// while the current ad is in state 5, non-bidding requests wait in the queue
		if (currentTask != null && currentTask.getState() == 5) {
			if (!task.isBidding())
				pendingTasks.add(task);
		} else {
			RewardVideoAd ad = new RewardVideoAd(AppContext.getManager().getContext(), task.getPlacementId(), new RewardAdListener(this, task), false);
			// Stored before load so the listener's load callback can find the ad by the item's id.
			adsById.put(task.getId(), ad);
			ad.load();
		}
	}
}
