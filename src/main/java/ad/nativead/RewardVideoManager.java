/*
 * Loads and shows rewarded video ads from the com.qq.e SDK, one RewardVideoAD per AdItem, kept in
 * a SparseArray keyed by the item id. enqueueAd compares the new item's placement id with every ad
 * already held. If one matches, the item waits in pendingTasks; otherwise loadAd builds the ad,
 * registers it and starts loading. SDK callbacks report loading, caching, bid price, exposure,
 * reward, click and close back to AdItem objects. showAd sets the shared listener and rewarded
 * flag that the display callbacks read, and a close or an ordinary load error re-enqueues the
 * oldest waiting item.
 */
package ad.nativead;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.ViewBridge;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends AdBidNotifier {

    // 激励广告
    private final SparseArray<RewardVideoAD> adsById = new SparseArray<>();

    /**
     * Items parked because an ad with the same placement id was already held, keyed by item id, so
     * parking the same item twice keeps one entry.
     */
    private final SparseArray<AdItem> pendingTasks = new SparseArray<>();

    /**
     * Set by onReward, onVideoComplete or one matching error message, cleared in showAd, and read
     * in onADClose to pick reward-granted or failure.
     */
    private boolean rewarded = false;

    /**
     * The item most recently passed to showAd; exposure, reward, click and close callbacks of
     * every loaded ad report to this one field.
     */
    public AdItem listener;

    /**
     * Hands the held ads and this item to reportLoss from AdBidNotifier.
     */
    public void requestAd(AdItem adItem) {
        reportLoss(adsById, adItem);
    }

    public void showAd(AdItem item, ViewBridge viewBridge) {
        Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 150) + item.getItemId());
        rewarded = false;
        listener = item;
        RewardVideoAD rewardVideoAD = adsById.get(item.getItemId());
        if (rewardVideoAD == null || rewardVideoAD.hasShown()
                || viewBridge == null || viewBridge.getActivity() == null) {
            // The failure message follows the first failed check, in order: no ad, already shown,
            // no bridge, no activity.
            item.notifyFailure("", rewardVideoAD == null ? Base64Decryptor.decode(new byte[]{}, 30) : rewardVideoAD.hasShown()
                    ? StringDecoder.decode(new byte[]{}, 60) : viewBridge == null ? StringDecoder.decode(new byte[]{}, 224) : viewBridge.getActivity() == null
                    ? Base64Decryptor.decode(new byte[]{}, 181) : Base64Decryptor.decode(new byte[]{}, 146));
            return;
        }
        // The win is reported while the ad is still in the map; it is then dropped, so a second
        // showAd for the same id fails with the no-ad message.
        reportWin(adsById, item);
        adsById.remove(listener.getItemId());
        rewardVideoAD.showAD(viewBridge.getActivity());
    }

    /**
     * 加载广告
     */
    public void enqueueAd(AdItem adItem) {
        Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 102) + adItem.getItemId());
        // With no held ads the placement scan is skipped and the item loads at once.
        if (adsById.size() >= 1) {
            int count = 0;
            for (int i = 0; i < adsById.size(); i++) {
                RewardVideoAD rewardVideoAD = adsById.valueAt(i);
                String rewardVideoId = extractStringField(rewardVideoAD);
                // A null field value never equals the placement id, so an ad whose field could not
                // be read never blocks loading.
                if (adItem.getPlacementId().equals(rewardVideoId)) {
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 9), Base64Decryptor.decode(new byte[]{}, 233));
                    count++;
                    pendingTasks.put(adItem.getItemId(), adItem);
                }
            }

            // Any match means the item is parked and will only load after a close or error drains
            // pendingTasks.
            if (count != 0) {
                return;
            }

            Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 166), Base64Decryptor.decode(new byte[]{}, 10));
        }
        loadAd(adItem);
    }

    /**
     * Returns the value of the first declared field, in the order reflection lists them, that
     * holds a non-null String, or null when none does or reflection fails.
     */
    private String extractStringField(RewardVideoAD obj) {
        try {
            Class<?> clazz = obj.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {

                Field f = clazz.getDeclaredField(field.getName());
                f.setAccessible(true);
                Object object = f.get(obj);
                if (object instanceof String) {
                    return (String)object;
                }
            }
        } catch (NoSuchFieldException e) {
            Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 19), Base64Decryptor.decode(new byte[]{}, 188) + e.getMessage());
        } catch (IllegalAccessException e) {
            Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 224), Base64Decryptor.decode(new byte[]{}, 124) + e.getMessage());
        }
        return null;
    }

    private void loadAd(AdItem item) {
        if (item != null)
            item.prepare();

        // Load callbacks use the captured item, while display callbacks use the listener field set
        // by showAd.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(AppContext.getManager().getApplication(), item.getPlacementId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 6), StringBuilderHelper.describeAd(item, new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 155))));
                // The ad was put into the map before loadAD, so it is found here unless it was
                // shown or removed first.
                RewardVideoAD rewardVideoAD = adsById.get(item.getItemId());
                if (rewardVideoAD != null) {
                    // The extra is copied only when the SDK's extra info holds a non-empty string
                    // under that key.
                    if (rewardVideoAD.getExtraInfo() != null && !TextUtils.isEmpty((String) rewardVideoAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 42)))) {
                        item.putExtra(StringDecoder.decode(new byte[]{}, 184), (String) rewardVideoAD.getExtraInfo().get(Base64Decryptor.decode(new byte[]{}, 209)));
                    }
                }
                item.markLoaded();
                if (rewardVideoAD != null) {
                    String url = rewardVideoAD.getApkInfoUrl();
                    Logger2.debugMessageChecked(Base64Decryptor.decode(new byte[]{}, 34), StringBuilderHelper.appendDecoded(new byte[]{}, 42, new StringBuilder(), url));
                    // Bidding items log the SDK eCPM and other items their fallback price, each
                    // turned into a string by concatenation.
                    if (item.isBiddingMode()) {
                        EventLogger.recordEvent(item, url, rewardVideoAD.getECPM() + "");
                    } else {
                        EventLogger.recordEvent(item, url, item.getFallbackPrice() + "");
                    }
                } else {
                    item.notifyError("", Base64Decryptor.decode(new byte[]{}, 27));
                }
            }

            @Override
            public void onVideoCached() {
                Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 8), StringBuilderHelper.describeAd(item, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 230))));
                RewardVideoAD rewardVideoAD = adsById.get(item.getItemId());
                if (item.isBiddingMode()) {
                    if (rewardVideoAD == null) {
                        item.notifyError("", Base64Decryptor.decode(new byte[]{}, 170));
                    } else {
                        // In bidding mode the win and loss callback is registered before the price
                        // is offered to the item.
                        item.setResultCallback(new AdItem.AdResultCallback() {

                            @Override
                            public void onFail() {
                                Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 29));
                                reportLoss(adsById, item);
                            }

                            @Override
                            public void onWin() {
                                Logger2.debugMessageChecked(StringDecoder.decode(new byte[]{}, 146), Base64Decryptor.decode(new byte[]{}, 138));
                                item.notifySuccess();
                            }
                        });
                        // An eCPM of -1 is taken as no price and the item gets an error instead of
                        // a price.
                        if (rewardVideoAD.getECPM() != -1) {
                            item.setPrice(rewardVideoAD.getECPM());
                        } else {
                            item.notifyError("", StringDecoder.decode(new byte[]{}, 118));
                        }
                    }
                } else {
                    // Non-bidding items count as ready as soon as the video is cached.
                    item.notifySuccess();
                }
            }

            @Override
            public void onADShow() {
                Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 129), StringBuilderHelper.describeAd(item, new StringBuilder().append(StringDecoder.decode(new byte[]{}, 155))));
            }

            @Override
            public void onADExpose() {
                Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 168), StringBuilderHelper.describeAd(listener, new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 20))));
                if (listener != null) {
                    listener.notifyExposed();
                    EventLogger.flushEvents(listener);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 171), StringBuilderHelper.describeAd(listener, new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 108)).append(map.toString()).append(Base64Decryptor.decode(new byte[]{}, 33))));
                if (listener != null)
                    listener.notifyReward();
            }

            @Override
            public void onADClick() {
                Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 136), Base64Decryptor.decode(new byte[]{}, 45));
                if (listener != null) {
                    listener.notifyClick();
                }
            }

            @Override
            public void onVideoComplete() {
                Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 7), StringBuilderHelper.describeAd(listener, new StringBuilder().append(Base64Decryptor.decode(new byte[]{}, 135))));
                rewarded = true;
            }

            @Override
            public void onADClose() {
                Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 41) + listener.getItemId() + StringDecoder.decode(new byte[]{}, 187) + rewarded);
                // A close after onReward or onVideoComplete grants the reward; otherwise the item
                // fails and a short toast is shown.
                if (rewarded) {
                    if (listener != null)
                        listener.notifyRewardGranted();
                } else {
                    if (listener != null)
                        listener.notifyFailure("", Base64Decryptor.decode(new byte[]{}, 99));
                    Toast.makeText(AppContext.getManager().getApplication(), Base64Decryptor.decode(new byte[]{}, 222), Toast.LENGTH_SHORT).show();
                }

                if (listener != null)
                    listener.notifyClosed();
                // SparseArray keeps keys sorted, so valueAt(0) is the waiting item with the lowest
                // id. It is removed before enqueueAd so that it can be parked again if another ad
                // with its placement is still held.
                if (pendingTasks.size() > 0) {
                    AdItem next = pendingTasks.valueAt(0);
                    pendingTasks.remove(next.getItemId());
                    enqueueAd(next);
                }
            }

            @Override
            public void onError(AdError error) {

                Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 117) + error.getErrorMsg());

                // Because && binds tighter than ||, this branch is taken for codes 4014 or 4015
                // whatever the map holds, or for any code when the ad is gone and the item is a
                // preload or cached type. Example: code 4014 with the ad still held lands here.
                // This branch neither removes the ad nor drains pendingTasks.
                if (error.getErrorCode() == 4015 || error.getErrorCode() == 4014 || adsById.get(item.getItemId()) == null
                        && (item.getAdType() == AdItem.TYPE_PRELOAD || item.getAdType() == AdItem.TYPE_CACHED)) {

                    // An error whose message contains this text is counted as rewarded instead of
                    // being reported as a failure.
                    if (error.getErrorMsg().contains(StringDecoder.decode(new byte[]{}, 152))) {
                        rewarded = true;
                    } else {
                        if (listener != null)
                            listener.notifyFailure(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    }
                    return;
                }

                // Any other error fails the item, drops its ad so the placement can load again,
                // and starts the next waiting item.
                item.notifyError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                adsById.remove(item.getItemId());
                if (pendingTasks.size() > 0) {
                    AdItem next = pendingTasks.valueAt(0);
                    pendingTasks.remove(next.getItemId());
                    enqueueAd(next);
                }
            }
        });

        // The custom data carries the item's reward user id and reward extra; a JSONException only
        // prints a stack trace, leaving whatever was already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 69), item.getRewardUserId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 216), item.getRewardExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Server-side verification uses the persisted device id as user id; any Throwable is
        // logged, so loading goes on without it.
        try {
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setUserId(DeviceInfo.getPersistedDeviceId())
                    .setCustomData(jsonObject.toString())
                    .build());
        } catch (Throwable ex) {
            Logger2.debugMessage(Base64Decryptor.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 31));
        }
        Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 240) + item.getItemId());
        // The ad is registered before loadAD so every callback can find it by item id.
        adsById.put(item.getItemId(), rewardVideoAD);
        rewardVideoAD.loadAD();
    }
}
