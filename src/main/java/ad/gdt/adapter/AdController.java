/*
 * Loads and shows full-screen interstitial ads from the Tencent GDT SDK for one mediation AdItem
 * at a time, using the item's id as the key for the shared adCache and rewardFlags. loadAd builds
 * the SDK ad against the current Activity, stores it in adCache, applies video options and starts
 * the load; the SDK listener then reports receive, load, bid, exposure, click, close and reward
 * events back to the item. showAdIn later looks up the cached ad and shows it, and onADClosed (or
 * a show or load error) removes the entry so each load serves one display.
 */
package ad.gdt.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.qds.h.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import app.device.util.Logger2;
import ad.nativead.AdBidNotifier;
import ad.nativead.EventLogger;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * 插屏广告控制
 */
public class AdController extends AdBidNotifier {
    
    // 广告缓存
    private final SparseArray<UnifiedInterstitialAD> adCache = new SparseArray<>();
    // 记录广告是否已打开
    private final SparseBooleanArray rewardFlags = new SparseBooleanArray();
    
    /**
     * 配置视频播放参数，包括播放策略、时长限制等
     */
    private void configureVideo(UnifiedInterstitialAD ad) {
        // Video starts muted, with a cover image and progress bar, and with the detail page turned
        // off; policy value 1 is passed to the SDK unchanged.
        ad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build());
        // These bounds only affect which video creatives the load accepts; they don't change
        // playback.
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * Showing without an Activity only passes the cache and item to the inherited loss report; the
     * actual display happens in showAdIn.
     */
    public void showAd(AdItem item) {
        reportLoss(adCache, item);
    }

    /** 在指定 Activity 上全屏展示广告 */
    public void showAdIn(AdItem item, ViewBridge viewBridge) {
        Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 24));
        // Returns null when loadAd never stored an ad for this id or when a close or error already
        // removed it.
        UnifiedInterstitialAD ad = adCache.get(item.getId());
        // All three checks must pass. Otherwise the item gets a show error and the cache entry is
        // dropped, so a later show for the same id also fails until loadAd runs again.
        if (ad != null && viewBridge != null && viewBridge.getActivity() != null) {
            reportWin(adCache, item);
            ad.showFullScreenAD(viewBridge.getActivity());
        } else {
            item.onShowError(StringDecoder.decode(new byte[]{}, 181), Base64Decryptor.decrypt(new byte[]{}, 110));
            adCache.remove(item.getId());
        }
    }

    /**
     * Pause is not forwarded to the SDK ad, so this adapter does nothing here.
     */
    public void onAdPaused(AdItem item) {
    }

    /** 加载广告 */
    public void loadAd(AdItem item) {
        Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 136), new StringBuilder()
                .append(Base64Decryptor.decrypt(new byte[]{}, 76))
                .append(item.getPosId())
                .append(AppContext.getManager().getCurrentActivity() == null)
                .toString());
        // If there is no current Activity, or it is finishing or destroyed, no ad is created and
        // the item receives no load callback at all.
        Activity activity = AppContext.getManager().getCurrentActivity();
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            // The listener closes over item, so each load has its own listener. It reads the ad
            // back from adCache instead of the local variable, because SDK callbacks may arrive
            // after a close or error has already removed the entry.
            UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, item.getPosId(), new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    item.onReceived();
                    UnifiedInterstitialAD adInner = adCache.get(item.getId());
                    // The extra value is copied onto the item only when the extra-info map exists
                    // and holds a non-empty string under that key.
                    if (adInner != null && adInner.getExtraInfo() != null && !TextUtils.isEmpty((String)adInner.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 158))))
                        item.putExtra(Base64Decryptor.decrypt(new byte[]{}, 240), (String) adInner.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 238)));
                    if (null != adInner) {
                        String apkInfoUrl = adInner.getApkInfoUrl();
                        Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 144), StringBuilderHelper.appendDecoded(new byte[]{}, 206, new StringBuilder(), apkInfoUrl));
                        // The recorded price is the SDK eCPM for bidding items and the item's
                        // configured price otherwise, both as strings, e.g. eCPM 350 gives "350".
                        EventLogger.recordEvent(item, apkInfoUrl, item.isBidding() ? adInner.getECPM() + "": item.getPrice() + "");
                    }
                    // For pattern type 2, completion is not signalled here and waits for
                    // onVideoCached instead. A missing cache entry ends the flow silently after
                    // onReceived.
                    if (adInner == null || adInner.getAdPatternType() == 2)
                        return;
                    onADLoaded();
                }

                @Override
                public void onVideoCached() {
                    // Both onADReceive and this callback lead into the same onADLoaded routine, so
                    // the load is finished at most once per path.
                    onADLoaded();
                }

                // 加载完成：竞价广告先提交出价，否则直接通知加载成功
                public void onADLoaded() {
                    // Resetting the opened flag here means a close without a prior open does not
                    // count as finished.
                    rewardFlags.put(item.getId(), false);
                    UnifiedInterstitialAD adInner = adCache.get(item.getId());
                    // Non-bidding items succeed at once. Bidding items first submit their eCPM and
                    // learn the outcome through the callback set below.
                    if (item.isBidding()) {
                        if (adInner == null ) {
                            item.onLoadFailed("", Base64Decryptor.decrypt(new byte[]{}, 86));
                        } else {
                            int price = adInner.getECPM();
                            // The callback must be registered before submitBidPrice, since the bid
                            // result may come back through it.
                            item.setBidResultCallback(new AdItem.AdResultCallback() {
                                @Override
                                public void onWin() {
                                    Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 169), Base64Decryptor.decrypt(new byte[]{}, 64));
                                    item.onLoadSuccess();
                            }
    
                            @Override
                            public void onFail() {
                                Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 157), Base64Decryptor.decrypt(new byte[]{}, 85));
                                // A lost bid goes through the inherited loss report instead of
                                // onLoadSuccess, so the item never becomes showable.
                                reportLoss(adCache, item);
                            }
                        });
                        // An eCPM of -1 is treated as no usable price, and the load fails instead
                        // of bidding.
                        if (price != -1)
                            item.submitBidPrice(price);
                        else
                            item.onLoadFailed("", Base64Decryptor.decrypt(new byte[]{}, 223));
                        }
                    } else
                        item.onLoadSuccess();
                }
    
                @Override
                public void onNoAD(AdError adError) {
                    Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 27), Base64Decryptor.decrypt(new byte[]{}, 198) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 185) + adError.getErrorMsg());
                    // The SDK error code is passed as a string, e.g. code 5004 becomes "5004", and
                    // the cached ad is dropped.
                    item.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    adCache.remove(item.getId());
                }
    
                @Override
                public void onADOpened() {
                    Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 88), StringBuilderHelper.appendAdInfo(item, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 31))));
                    // Marks that the ad was actually shown, which onADClosed checks before
                    // reporting onFinished.
                    rewardFlags.put(item.getId(), true);
                }
    
                @Override
                public void onADExposure() {
                    Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 87), StringBuilderHelper.appendAdInfo(item, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 221))));
                    item.onExposed();
                    // Queued events for this item are sent on exposure, after onExposed.
                    EventLogger.flushEvents(item);
                }
    
                @Override
                public void onADClicked() {
                    Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 181), StringBuilderHelper.appendAdInfo(item, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 0))));
                    item.onClicked();
                }
    
                @Override
                public void onADLeftApplication() {
    
                }
    
                @Override
                public void onADClosed() {
                    Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 148), Base64Decryptor.decrypt(new byte[]{}, 201));
                    // SparseBooleanArray.get returns false for a missing id, so a close with no
                    // recorded open reports only onClosed.
                    if (rewardFlags.get(item.getId()))
                        item.onFinished();
                    rewardFlags.delete(item.getId());
                    item.onClosed();
                    // The ad is fetched before the entry is removed so it can still be closed and
                    // destroyed. After this step, a show for this id fails until a new load.
                    UnifiedInterstitialAD adInner = adCache.get(item.getId());
                    adCache.remove(item.getId());
                    if (adInner != null) {
                        Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 60));
                        adInner.close();
                        adInner.destroy();
                    }
                }
    
                @Override
                public void onRenderSuccess() {
                    Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 207), StringBuilderHelper.appendAdInfo(item, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 73))));
                }
    
                @Override
                public void onRenderFail() {
                    Logger2.debugMessageChecked(Base64Decryptor.decrypt(new byte[]{}, 123), StringBuilderHelper.appendAdInfo(item, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 18))));
                }
            });
            // The ad is cached before loadFullScreenAD so that listener callbacks can find it by
            // item id.
            adCache.put(item.getId(), ad);
            configureVideo(ad);
            ad.loadFullScreenAD();
            // The media listener only logs video progress and errors; none of these events reach
            // the item.
            ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {
                    Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 200));
                }
    
                @Override
                public void onVideoLoading() {
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 64), Base64Decryptor.decrypt(new byte[]{}, 144));
                }
    
                @Override
                public void onVideoReady(long duration) {
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 208), Base64Decryptor.decrypt(new byte[]{}, 17) + duration);
                }
    
                @Override
                public void onVideoStart() {
                    Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 182), Base64Decryptor.decrypt(new byte[]{}, 40));
                }
    
                @Override
                public void onVideoPause() {
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 246));
                }
    
                @Override
                public void onVideoComplete() {
                    Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 140));
                }
    
                @Override
                public void onVideoError(AdError adError) {
                    Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 228), Base64Decryptor.decrypt(new byte[]{}, 137) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 252) + adError.getErrorMsg());
                }
    
                @Override
                public void onVideoPageOpen() {
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 229));
                }
    
                @Override
                public void onVideoPageClose() {
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 235), Base64Decryptor.decrypt(new byte[]{}, 131));
                }
            });
            // Each reward event reports a fixed amount of 1 to the item, whatever the reward map
            // contains.
            ad.setRewardListener(new ADRewardListener() {
                @Override
                public void onReward(Map<String, Object> map) {
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 99), Base64Decryptor.decrypt(new byte[]{}, 66) + map.get(Base64Decryptor.decrypt(new byte[]{}, 95)));
                    item.onRewarded(1);
                }
            });
        }
    }
}
