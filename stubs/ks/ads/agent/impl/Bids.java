// Part of the Kuaishou agent stand-in: a loaded ad is ready at once, a bidding one once the engine's bid says it won.
package ks.ads.agent.impl;

import ad.mediation.adapter.AdItem;

final class Bids {
    private Bids() {
    }

    static void loaded(final AdItem item, int ecpm, final Runnable onLoss) {
        if (!item.isBidding()) {
            item.onReady();
            return;
        }
        item.setBiddingCallback(new AdItem.AdResultCallback() {
            public void onWin() {
                item.onReady();
            }

            public void onFail() {
                onLoss.run();
                item.onLoadFailed("", "bid lost");
            }
        });
        item.submitBid(ecpm);
    }
}
