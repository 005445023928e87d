/*
 * Relays the bidding outcome for one ExpressAdListener's item. A win marks the item loaded, and a
 * failure hands the shared adsById map and the item to reportBiddingFailure.
 */
package ad.express;

import ad.mediation.adapter.AdItem;

public class BidResultHandler implements AdItem.AdResultCallback {

    public final ExpressAdListener listener;

    public BidResultHandler(ExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWin() {
        listener.adItem.notifyLoaded();
    }

    @Override
    public void onFail() {
        ExpressAdListener adListener = listener;
        ActionItem actionItem = adListener.actionItem;
        actionItem.reportBiddingFailure(actionItem.adsById, adListener.adItem);
    }
}
