/*
 * Connects a splash ad SDK's callbacks to the mediation layer's AdItem objects. Load results go to
 * currentAdItem, while exposure, show, click and close events go to adItemCallback. For bidding
 * items, the SplashAd stored in splashAds under the item's key supplies an ECPM level, which is
 * parsed and submitted as the bid price; other items report their preset price and succeed at
 * once. Each close path (dismiss, skip, landing page closed) notifies the item and then calls
 * destroySplashAd.
 */
package app.ad.express;

import ad.express.BiddingHelper;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.qds.h.StringDecoder;
import com.valrozo.BaiduAdapter;

import java.lang.ref.SoftReference;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.event.toast.ViewUtil;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class ItemWeatherBinding extends BiddingHelper {
    /**
     * Item whose load and bidding outcome this binding reports; the load callbacks do nothing
     * while it is null.
     */
    public AdItem currentAdItem = null;
    /**
     * Item that receives display-phase events such as exposure, click and close, kept apart from
     * currentAdItem.
     */
    public AdItem adItemCallback;
    public SplashAd splashAd;
    /**
     * Loaded ads keyed by AdItem.getKey(), so the load callback can read the ad's ECPM level and
     * the fail callback can drop it.
     */
    public SparseArray<SplashAd> splashAds = new SparseArray<>();
    /**
     * Container for the ad view; it starts as null, and destroySplashAd skips all teardown while
     * it is null.
     */
    public ViewGroup wind = (ViewGroup) new SoftReference<>(null).get();

    public SplashInteractionListener interactionListener = new SplashInteractionListener() {
        public void onADLoaded() {
            if (ItemWeatherBinding.this.currentAdItem != null) {
                Logger2.debug(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[0], 227));
                ItemWeatherBinding.this.currentAdItem.markLoaded();
                if (ItemWeatherBinding.this.currentAdItem.isBidding()) {
                    SplashAd iSplashAd = ItemWeatherBinding.this.splashAds.get(ItemWeatherBinding.this.currentAdItem.getKey());
                    // The win or lose callback is registered before the price check below, so it
                    // is in place on both the fail path and the submit path.
                    ItemWeatherBinding.this.currentAdItem.setBiddingCallback(new AdItem.AdResultCallback() {
                        public void onWin() {
                            ItemWeatherBinding.this.currentAdItem.notifyLoadSuccess();
                        }

                        public void onFail() {
                            ItemWeatherBinding.this.reportBiddingFailure(ItemWeatherBinding.this.splashAds, ItemWeatherBinding.this.currentAdItem);
                        }
                    });
                    // A missing ad or an empty ECPM level fails the bid with an empty first
                    // argument and returns before any price is reported.
                    if (iSplashAd == null || TextUtils.isEmpty(iSplashAd.getECPMLevel())) {
                        ItemWeatherBinding.this.currentAdItem.notifyBidFail("", Base64Decryptor.decodeString(new byte[0], 210));
                        return;
                    }
                    // The level must be a decimal integer string, otherwise parseInt throws
                    // NumberFormatException; for example "350" gives price 350, reported as "350"
                    // and then submitted.
                    int price = Integer.parseInt(iSplashAd.getECPMLevel());
                    Inspent.tjEvent(ItemWeatherBinding.this.currentAdItem, price + "");
                    ItemWeatherBinding.this.currentAdItem.submitPrice(price);
                    return;
                }
                // Items that do not bid report their preset price and count as loaded at once.
                Inspent.tjEvent(ItemWeatherBinding.this.currentAdItem, ItemWeatherBinding.this.currentAdItem.getPrice() + "");
                ItemWeatherBinding.this.currentAdItem.notifyLoadSuccess();
            }
        }

        public void onAdDismissed() {
            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[0], 185));
            if (ItemWeatherBinding.this.adItemCallback != null) {
                ItemWeatherBinding.this.adItemCallback.notifyClosed();
            }
            destroySplashAd();
        }

        public void onAdExposed() {
            if (ItemWeatherBinding.this.adItemCallback != null) {
                ItemWeatherBinding.this.adItemCallback.notifyExposed();
            }
        }

        public void onAdFailed(String errorMessage) {
            StringBuilderHelper.appendDecoded(new byte[0], 12, new StringBuilder(), errorMessage, BaiduAdapter.TAG);
            if (ItemWeatherBinding.this.currentAdItem != null) {
                // Drops the stored ad for this key, so a later lookup in onADLoaded for the same
                // key finds null and fails the bid.
                ItemWeatherBinding.this.splashAds.remove(ItemWeatherBinding.this.currentAdItem.getKey());
                ItemWeatherBinding.this.currentAdItem.notifyLoadFailed(StringDecoder.decodeString(new byte[0], 136), Base64Decryptor.decodeString(new byte[0], 172), Base64Decryptor.decodeString(new byte[0], 175), errorMessage);
            }
        }

        public void onAdPresent() {
            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[0], 187));
            // Unlike the other display callbacks, this one has no null check on adItemCallback.
            ItemWeatherBinding.this.adItemCallback.notifyShown();
            Inspent.tjShowEvent(ItemWeatherBinding.this.adItemCallback);
        }

        public void onAdClick() {
            Logger2.debug(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[0], 204));
            if (ItemWeatherBinding.this.adItemCallback != null) {
                ItemWeatherBinding.this.adItemCallback.notifyClicked();
            }
        }

        public void onAdSkip() {
            Logger2.debug(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[0], 155));
            if (ItemWeatherBinding.this.adItemCallback != null) {
                ItemWeatherBinding.this.adItemCallback.notifyClosed();
            }
            destroySplashAd();
        }

        public void onLpClosed() {
            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[0], 88));
            if (ItemWeatherBinding.this.adItemCallback != null) {
                ItemWeatherBinding.this.adItemCallback.notifyClosed();
            }
            destroySplashAd();
        }

        public void onAdCacheFailed() {
            Logger2.debug(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[0], 109));
        }

        public void onAdCacheSuccess() {
            Logger2.debug(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[0], 68));
        }
    };

    public void destroySplashAd() {
        // The teardown is handed as a Runnable to MainHandler.post2, not run inline in the SDK
        // callback.
        MainHandler.post2(new Runnable() {
            public void run() {
                if (ItemWeatherBinding.this.wind != null) {
                    if (ItemWeatherBinding.this.splashAd != null) {
                        ItemWeatherBinding.this.splashAd.destroy();
                        // Clearing the field after destroy keeps a repeated teardown from
                        // destroying the same ad twice.
                        ItemWeatherBinding.this.splashAd = null;
                    }
                    ViewUtil.clearContainer(ItemWeatherBinding.this.wind);
                }
            }
        });
    }
}
