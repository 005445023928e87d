/*
 * Passes the bidding outcome for one reward-video item to its listener's objects: a win notifies
 * the item, and a loss reports failure through the loader.
 */
package ad.express;

import ad.mediation.adapter.AdItem;

public class ResultCallback implements AdItem.AdResultCallback {
	public final RewardAdListener listener;

	public ResultCallback(RewardAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFail() {
		// The loader receives its own ad map together with the lost item.
		listener.loader.reportBiddingFailure(listener.loader.adsById, listener.task);
	}

	@Override
	public void onWin() {
		listener.task.notifyWin();
	}
}
