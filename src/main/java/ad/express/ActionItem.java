/*
 * Loads express interstitial ads for AdItem requests, keeping each loader in adsById under the
 * item's ID so ExpressAdListener can later read its ECPM level or drop it on failure. While
 * currentAd has type 5, non-bidding requests wait in pendingAds, and one of them is loaded each
 * time an ad closes.
 */
package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.valrozo.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class ActionItem extends BiddingHelper {
    
    // Stores ExpressInterstitialAd objects keyed by their adItem ID
    public SparseArray<ExpressInterstitialAd> adsById = new SparseArray<>();

    public AdItem currentAd;
    public List<AdItem> pendingAds = new ArrayList<>();

    public void loadAd(AdItem adItem) {
        // While the current ad has type 5, non-bidding requests are queued instead of loaded.
        if (currentAd != null && currentAd.getAdType() == 5) {
            // Bidding requests that arrive in this state are neither queued nor loaded, so they
            // are dropped.
            if (!adItem.isBidding()) {
                pendingAds.add(adItem);
            }
        } else {
            ExpressInterstitialAd adLoader = new ExpressInterstitialAd(
                    AppContext.getManager().getContext(),
                    adItem.getPlacementId()
            );
            adLoader.setLoadListener(new ExpressAdListener(this, adItem));
            adsById.put(adItem.getId(), adLoader);
            adLoader.load();
            Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 55) + adItem.getId());
        }
    }
}
