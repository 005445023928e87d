/*
 * Adapts the SDK's unified interstitial ad to the mediation layer's AdItem lifecycle: loadAd
 * builds and starts one ad per item, showAd displays it, and closeAd or reloadAd tear it down. Ads
 * and their shown state live in two SparseArrays keyed by item.getAdId(), which the anonymous SDK
 * listeners reach through the static accessors. The listeners turn SDK events into AdItem calls.
 * For bidding slots, rendering is announced only after the mediation layer reports a win through
 * the item's callback.
 */
package ad.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.qds.h.StringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.config4.ActivityHolder;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class GdtInterstitialAdapter extends AdBidNotifier {
    /**
     * Holds the live ad for each ad id. loadAd adds the entry, and onNoAD removes it. onADClosed
     * closes and destroys the ad but leaves its entry here.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Records display state per ad id. The value is false once rendering succeeds and true once
     * the ad opens. The entry is removed on close only if it was true, so an item that was never
     * opened keeps its false entry.
     */
    private final SparseArray<Boolean> shownFlags = new SparseArray<>();

    /**
     * Static accessor so the anonymous listeners in loadAd, which hold only the outer instance,
     * can read the ads map.
     */
    public static SparseArray getAds(GdtInterstitialAdapter instance) {
        return instance.ads;
    }

    /**
     * Applies the default video options and a maximum video duration of 10, then attaches a media
     * listener whose callbacks only write debug logs and change no adapter state.
     */
    private void configureVideo(UnifiedInterstitialAD unifiedInterstitialAD) {
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 58), StringDecoder.decodeString(new byte[]{}, 213));
        unifiedInterstitialAD.setVideoOption(new VideoOption.Builder().build());
        unifiedInterstitialAD.setMaxVideoDuration(10);
        unifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoComplete() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 131), Base64Decryptor.decodeString(new byte[]{}, 214));
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoError(AdError adError) {
                String str = Base64Decryptor.decodeString(new byte[]{}, 25) + adError.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 173) + adError.getErrorMsg();
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 156), str);
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoInit() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 241), StringDecoder.decodeString(new byte[]{}, 81));
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoLoading() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 62), StringDecoder.decodeString(new byte[]{}, 187));
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoPageClose() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 225), Base64Decryptor.decodeString(new byte[]{}, 195));
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoPageOpen() {
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 127), StringDecoder.decodeString(new byte[]{}, 139));
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoPause() {
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 235), Base64Decryptor.decodeString(new byte[]{}, 255));
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoReady(long j) {
                String str = StringDecoder.decodeString(new byte[]{}, 71) + j;
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 224), str);
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
            public void onVideoStart() {
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 9), StringDecoder.decodeString(new byte[]{}, 29));
            }
        });
    }

    /**
     * Static accessor for the shown-state map, used by the listeners in the same way as getAds.
     */
    public static SparseArray getShownFlags(GdtInterstitialAdapter instance) {
        return instance.shownFlags;
    }

    /**
     * Closes any live ad for the item first, then hands the whole ads map and the item to the
     * inherited loss report.
     */
    public void reloadAd(AdItem item) {
        closeAd(item);
        reportLoss(ads, item);
    }

    /**
     * Fails through reportFailure with an empty code when no ad was loaded for this id or the
     * bridge has no activity. The bridge's activity is only checked for presence, and the ad is
     * shown on the activity held by ActivityHolder.
     */
    public void showAd(AdItem item, ViewBridge viewBridge) {
        UnifiedInterstitialAD ad = ads.get(item.getAdId());
        if (ad == null || viewBridge == null || viewBridge.getActivity() == null) {
            item.reportFailure("", Base64Decryptor.decodeString(new byte[]{}, 130));
        } else {
            // The win is reported before show is called, so the inherited notifier sees the result
            // even if show throws.
            reportWin(ads, item);
            ad.show(ActivityHolder.getManager().getActivity());
        }
    }

    public void closeAd(AdItem item) {
        try {
            // The SparseArray lookup returns null for ids that were never loaded or were removed
            // after onNoAD, so closing an unknown item does nothing.
            if (ads.get(item.getAdId()) != null) {
                ads.get(item.getAdId()).close();
            }
        } catch (Throwable th) {
            String str = Base64Decryptor.decodeString(new byte[]{}, 124) + th.getMessage();
            Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 251), str);
        }
    }

    public void loadAd(final AdItem item) {
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 25) + item.getPosId() + (AppContext.getManager().getCurrentActivity() == null));
        Activity currentActivity = AppContext.getManager().getCurrentActivity();
        // Without a usable activity the load returns silently: no error or failure is reported to
        // the item.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        if (currentActivity.isDestroyed()) {
            return;
        }
        // The listener captures item, so every callback works on the same AdItem that started this
        // load.
        UnifiedInterstitialAD unifiedInterstitialAD = new UnifiedInterstitialAD(currentActivity, item.getPosId(), new UnifiedInterstitialADListener() {
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClicked() {
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 88), StringBuilderHelper.buildText(item, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 201))));
                item.onClicked();
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClosed() {
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 227), StringDecoder.decodeString(new byte[]{}, 126));
                // Only an ad that actually opened (flag true) resets the item's shown state. An ad
                // that rendered but never opened keeps its false entry.
                if (getShownFlags(GdtInterstitialAdapter.this).get(item.getAdId()) != null && ((Boolean) getShownFlags(GdtInterstitialAdapter.this).get(item.getAdId())).booleanValue()) {
                    getShownFlags(GdtInterstitialAdapter.this).remove(item.getAdId());
                    item.resetShown();
                }
                item.release();
                // The ad is looked up again, not captured, so the lookup yields null once onNoAD
                // has removed the entry.
                UnifiedInterstitialAD ad = (UnifiedInterstitialAD) getAds(GdtInterstitialAdapter.this).get(item.getAdId());
                if (ad != null) {
                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 127), Base64Decryptor.decodeString(new byte[]{}, 3));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADExposure() {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 107), StringBuilderHelper.buildText(item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 45))));
                // Marks the item exposed, then flushes the events queued for it, such as the one
                // recorded in onADReceive.
                item.onExposed();
                EventLogger.flushEvents(item);
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADLeftApplication() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADOpened() {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 51), StringBuilderHelper.buildText(item, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 54))));
                getShownFlags(GdtInterstitialAdapter.this).put(item.getAdId(), true);
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADReceive() {
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 213), StringBuilderHelper.buildText(item, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 168))));
                item.onReceived();
                // Receipt metadata is gathered only if the ad is still registered, and the entry
                // is always put in place before loadAD runs.
                LiteAbstractAD unifiedInterstitialAD2 = (UnifiedInterstitialAD) getAds(GdtInterstitialAdapter.this).get(item.getAdId());
                if (unifiedInterstitialAD2 != null) {
                    String apkInfoUrl = unifiedInterstitialAD2.getApkInfoUrl();
                    // A value is copied into the item's extras only when the SDK's extra-info map
                    // exists and its entry is non-empty.
                    if (unifiedInterstitialAD2.getExtraInfo() != null && !TextUtils.isEmpty((String) unifiedInterstitialAD2.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 11)))) {
                        item.putExtra(StringDecoder.decodeString(new byte[]{}, 162), (String) unifiedInterstitialAD2.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 152)));
                    }
                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 120), StringBuilderHelper.appendDecoded(new byte[]{}, 218, new StringBuilder(), apkInfoUrl));
                    // Bidding slots report the SDK's eCPM, others the configured price
                    if (item.isBidding()) {
                        EventLogger.recordEvent(item, apkInfoUrl, "" + unifiedInterstitialAD2.getECPM());
                        return;
                    }
                    EventLogger.recordEvent(item, apkInfoUrl, "" + item.getPrice());
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onNoAD(AdError adError) {
                // The failed ad is dropped from the map before the error is reported, so later
                // showAd calls for this id fail instead of showing a dead ad.
                getAds(GdtInterstitialAdapter.this).remove(item.getAdId());
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 211), StringDecoder.decodeString(new byte[]{}, 73) + adError.getErrorCode() + Base64Decryptor.decodeString(new byte[]{}, 145) + adError.getErrorMsg());
                // The SDK's numeric error code is passed on as a string alongside its message.
                item.reportError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderFail() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderSuccess() {
                // Bidding and non-bidding slots part here. A non-bidding item is told to render at
                // once. A bidding item waits for the mediation result delivered to the callback
                // set below.
                LiteAbstractAD unifiedInterstitialAD2 = (UnifiedInterstitialAD) getAds(GdtInterstitialAdapter.this).get(item.getAdId());
                if (item.isBidding()) {
                    // A bidding result needs the ad's eCPM, so a missing ad is reported as an
                    // error and the shown flag is not set.
                    if (unifiedInterstitialAD2 == null) {
                        item.reportError("", StringDecoder.decodeString(new byte[]{}, 9));
                        return;
                    }
                    int eCPM = unifiedInterstitialAD2.getECPM();
                    // The callback is registered before the eCPM check. onWin announces rendering,
                    // and onFail reports a loss for the whole ads map.
                    item.setCallback(new AdItem.AdResultCallback() {
                        @Override // ad.mediation.adapter.AdItem.AdResultCallback
                        public void onFail() {
                            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 98), Base64Decryptor.decodeString(new byte[]{}, 179));
                            GdtInterstitialAdapter.this.reportLoss(getAds(GdtInterstitialAdapter.this), item);
                        }

                        @Override // ad.mediation.adapter.AdItem.AdResultCallback
                        public void onWin() {
                            Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 145), StringDecoder.decodeString(new byte[]{}, 109));
                            item.notifyRender();
                        }
                    });
                    // -1 means the SDK returned no eCPM for this bid
                    if (eCPM == -1) {
                        item.reportError("", Base64Decryptor.decodeString(new byte[]{}, 22));
                        return;
                    } else {
                        // A valid bid becomes the item's price. For example, an eCPM of 350 sets
                        // the price to 350, and rendering waits for onWin.
                        item.setPrice(eCPM);
                    }
                } else {
                    item.notifyRender();
                }
                // Reached for non-bidding items and for valid bids. The early returns above skip
                // it, so an item that failed rendering gets no flag entry.
                getShownFlags(GdtInterstitialAdapter.this).put(item.getAdId(), false);
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onVideoCached() {
                Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 154), Base64Decryptor.decodeString(new byte[]{}, 29));
            }
        });
        // The ad is registered before loadAD is called, because onADReceive and onRenderSuccess
        // look it up by ad id and skip their work or report errors if it is absent.
        ads.put(item.getAdId(), unifiedInterstitialAD);
        // Video options and the media listener are applied before loading starts.
        configureVideo(unifiedInterstitialAD);
        unifiedInterstitialAD.loadAD();
    }
}
