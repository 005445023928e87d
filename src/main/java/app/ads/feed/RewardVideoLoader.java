/*
 * Builds reward video requests for AdItems and sends them to the ad SDK, keeping state across
 * calls. The first call to loadAd only measures the screen and schedules itself again two seconds
 * later. Each later call builds an AdSlot from the item's code id, the measured size, the
 * persisted device id, a JSON media extra and an orientation from SplashConfig. It may add a prime
 * rit and a load sequence from a JSON item parameter, then loads with a RewardLoadListener that
 * fills adCache.
 */
package app.ads.feed;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velraria.DeviceInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.remote2.SplashConfig;
import app.device.util.DeviceInfoHelper;
import app.device.util.IntPair;
import app.device.util.Logger2;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.strings.codec.base64.Base64Decryptor;

public
class RewardVideoLoader extends BaseAdLoader {

    /**
     * Not read or written by loadAd.
     */
    public boolean adLoading = false;

    /**
     * Filled by RewardLoadListener when an ad loads, keyed by the AdItem index.
     */
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<>();

    /**
     * Set once, on the first call, from the application's screen size.
     */
    public int imageWidth;

    public int imageHeight;

    /**
     * Taken from the first item whose parameter has type 1, then reused for every later item, even
     * ones with other code ids.
     */
    public String primeRit;

    /**
     * Counts every call, including the delayed one. Only the value 1 triggers the delay.
     */
    public int requestCount = 0;

    /**
     * Counts bidding requests sent without the prime rit since the last one that carried it.
     */
    public int retryCount;


    public void loadAd(final AdItem adItem) {

        // The first request only reads the screen size and retries after a delay
        ++ requestCount;
        // Example: call 1 measures the screen and posts a retry; the retry makes the count 2 and
        // proceeds. Calls from other items during the delay are not held back and use the size
        // already measured.
        if (requestCount == 1) {

            IntPair screenSize = DeviceInfoHelper.getScreenSize(AppContext.getInstance().getApplication());
            imageWidth = screenSize.getFirst();
            imageHeight = screenSize.getSecond();

            // new Handler() needs a Looper on the calling thread, so the first call must come from
            // a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public
                void run() {
                    loadAd(adItem);
                }
            }, 2000L);
            return;
        }

        // An icon size of 0 gives orientation 2; any other value gives 1.
        int orientation = SplashConfig.getInstance().getIconSize() == 0 ? 2 : 1;

        byte[] emptyBytes = new byte[]{};

        JSONObject jsonObject = new JSONObject();

        // A JSON failure is only printed, and the request is still sent with whatever entries were
        // added.
        try {
            jsonObject.put(StringDecoder.decodeString(emptyBytes, 74), adItem.getExtraId());
            jsonObject.put(Base64Decryptor.decodeString(emptyBytes, 249), adItem.getSlotName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger2.debug(HeadlineAdAdapter.TAG,
                StringDecoder.decodeString(emptyBytes, 98) + jsonObject.toString());

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(DeviceInfo.getPersistedDeviceId())
                .setMediaExtra(jsonObject.toString())
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        // With the default of 0, no spacing applies, so every type 1 request carries the prime
        // rit.
        int bxm = 0;
        String time = adItem.getParam(StringDecoder.decodeString(emptyBytes, 166));
        if (!TextUtils.isEmpty(time)) {
            try {
                JSONObject bxmInfo = new JSONObject(time);
                int type = bxmInfo.getInt(StringDecoder.decodeString(emptyBytes, 248));
                // This inner try lets a missing bxm value leave 0 without skipping the type
                // handling below.
                try {
                    bxm = bxmInfo.getInt(Base64Decryptor.decodeString(emptyBytes, 119));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (type == 1) {
                    if (primeRit == null) {
                        primeRit = adItem.getCodeId();
                    }
                    // Bidding requests only carry the prime rit once every bxm attempts
                    if (bxm != 0 &&
                            adItem.isBidding() &&
                            retryCount + 1 < bxm) {
                        retryCount++;
                    } else {
                        if (adItem.isBidding()) {
                            Logger2.debug(HeadlineAdAdapter.TAG, adItem.getSlotName() + Base64Decryptor.decodeString(emptyBytes, 89) + bxm);
                        }
                        builder.setPrimeRit(primeRit);
                        // A missing or non-numeric parameter throws here after the prime rit is
                        // already set. The request then goes out with the prime rit but no
                        // sequence, and retryCount is not reset.
                        builder.setAdloadSeq(Integer.valueOf(adItem.getParam(Base64Decryptor.decodeString(emptyBytes, 236))));
                        Logger2.debug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(emptyBytes, 242) + primeRit + StringDecoder.decodeString(emptyBytes, 75) + adItem.getParam(StringDecoder.decodeString(emptyBytes, 161)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException | NumberFormatException je) {
                je.printStackTrace();
            }
        }

        // A new AdNative is created from the application context for each request.
        TTAdSdk.getAdManager()
                .createAdNative(AppContext.getInstance()
                        .getApplication())
                .loadRewardVideoAd(builder.build(), new RewardLoadListener(this, adItem));
    }
}
