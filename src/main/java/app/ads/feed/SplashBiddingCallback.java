/*
 * Handles the bidding outcome for one splash load, reaching the AdItem and controller through the
 * SplashLoadListener it wraps. A win reports to the item. A loss reports a loss price to the
 * stored CSJSplashAd and drops that ad from the controller.
 */
package app.ads.feed;

import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.ad.util.AdConfigManager;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class SplashBiddingCallback implements AdItem.AdResultCallback {
    public final SplashLoadListener listener;

    public SplashBiddingCallback(SplashLoadListener listener) {

        this.listener = listener;
    }
    @Override
    public void onWin() {
        listener.adItem.reportWin();
        Logger2.logWarn(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 29) + listener.adItem.getSlotId());
    }

    @Override
    public void onFail() {
        // 竞败
        if (listener.controller.splashAds.get(listener.adItem.getSlotId()) != null) {
            // The reported price is the ad's media-extra value passed through
            // AdConfigManager.randomizeUp; the Integer cast throws if that value is not an
            // Integer.
            listener.controller.splashAds.get(listener.adItem.getSlotId()).loss((double)AdConfigManager.randomizeUp((Integer) listener.controller.splashAds.get(listener.adItem.getSlotId()).getMediaExtraInfo().get(Base64Decryptor.decrypt(new byte[]{}, 132))), Base64Decryptor.decrypt(new byte[]{}, 187), null);
        }
        listener.controller.splashAds.remove(listener.adItem.getSlotId());
    }
}
