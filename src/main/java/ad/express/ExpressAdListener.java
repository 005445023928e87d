/*
 * Turns the SDK callbacks for one express interstitial load into AdItem state changes and
 * reporting events. The ECPM level is read from the loader that the owning ActionItem keeps in
 * adsById under the item's ID. For bidding items, a BidResultHandler signals the load outcome
 * later instead of this listener signalling it directly. Closing an ad releases the item and
 * starts the next request from pendingAds.
 */
package ad.express;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.qds.h.StringDecoder;
import com.valrozo.BaiduAdapter;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class ExpressAdListener implements ExpressInterstitialListener {
    public final ActionItem actionItem;
    public final AdItem adItem;

    public ExpressAdListener(ActionItem actionItem, AdItem adItem) {
        this.actionItem = actionItem;
        this.adItem = adItem;
    }

    @Override
    public void onADLoaded() {
        adItem.onLoaded();
        if (adItem.isBidding()) {
            // Bidding ads report the ECPM level returned by the SDK
            String ecpmLevel = actionItem.adsById.get(adItem.getId()).getECPMLevel();
            // An empty level is only logged and no event is sent, and a non-numeric level makes
            // parseInt throw NumberFormatException.
            if (TextUtils.isEmpty(ecpmLevel)) {
                Logger2.debugMessage(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 191));
            } else {
                // The level goes through parseInt and back to a string, so "0012" is reported as
                // "12".
                Inspent.tjEvent(adItem, Integer.parseInt(actionItem.adsById.get(adItem.getId()).getECPMLevel()) + "");
            }
        } else {
            // For non-bidding ads, use the provided ECPM from the adItem
            Inspent.tjEvent(adItem, adItem.getEcpm() + "");
        }
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 239));
    }

    @Override
    public void onAdCacheSuccess() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 122) + adItem.getId());
        // A bidding item is not marked loaded here; the BidResultHandler set below calls
        // notifyLoaded only on a win.
        if (adItem.isBidding()) {
            ExpressInterstitialAd ad = actionItem.adsById.get(adItem.getId());
            adItem.setBidResultHandler(new BidResultHandler(this));
            // A loader that is no longer in adsById, or an empty level, fails the item instead of
            // recording an ECPM.
            if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                int ecpmLevel = Integer.parseInt(ad.getECPMLevel());
                adItem.setEcpm(ecpmLevel);
            } else {
                adItem.notifyFailed("", StringDecoder.decodeString(new byte[]{}, 59));
            }
        } else {
            adItem.notifyLoaded();
        }
    }

    @Override
    public void onADExposureFailed() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 217));
    }

    @Override
    public void onADExposed() {
        adItem.markExposed();
        Inspent.tjShowEvent(adItem);
    }

    @Override
    public void onAdCacheFailed() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 241));
        adItem.notifyFailed("", StringDecoder.decodeString(new byte[]{}, 69));
    }

    @Override
    public void onAdClose() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 98));
        // The item is marked closed and released before the queue is touched, and each close
        // starts at most one queued load.
        adItem.markClosed();
        adItem.release();
        if (actionItem.pendingAds.size() > 0) {
            // The head is loaded before it is removed. If loadAd queues it again because the
            // current ad still has type 5, it is appended, so [A, B] becomes [A, B, A] and then
            // [B, A].
            actionItem.loadAd(actionItem.pendingAds.get(0));
            actionItem.pendingAds.remove(0);
        }
    }

    @Override
    public void onAdClick() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 77));
        adItem.notifyClick();
    }

    @Override
    public void onAdFailed(int errorCode, String message) {
        StringBuilderHelper.appendLog(new byte[]{}, 243, new StringBuilder(), message, BaiduAdapter.TAG);
        actionItem.adsById.remove(adItem.getId());
        adItem.notifyFailed("" + errorCode, message);
    }

    @Override
    public void onLpClosed() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 201));
    }

    @Override
    public void onNoAd(int errorCode, String message) {
        // Only logs the code and message; unlike onAdFailed, it neither removes the loader nor
        // notifies the item.
        String tag = BaiduAdapter.TAG;
        StringBuilder builder = StringBuilderHelper.createBuilder(errorCode);
        StringBuilderHelper.appendLog(new byte[]{}, 145, builder, message, tag);
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 142));
    }

    /**
     * Like the other video and landing-page callbacks, success is only logged and changes no
     * state.
     */
    @Override
    public void onVideoDownloadSuccess() {
        Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 23));
    }
}
