/*
 * Builds an ad request for one ad item and starts a full-screen video load whose callbacks go to a
 * new FullScreenAdListener. The screen size, read on every load, sets the accepted image size. An
 * optional JSON parameter can turn on a prime code id: primeRit stores the first code id seen, and
 * for bidding items with a ratio it is attached only every primeRatio-th load, counted in loadSeq.
 * fullScreenAds is the ad cache shared with the listeners.
 */
package app.ads.feed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.config4.ActivityHolder;
import app.device.util.DeviceInfoHelper;
import app.device.util.IntPair;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoLoader extends Placeholder {
    public int imageWidth;
    public int imageHeight;

    public String primeRit;
    public int loadSeq;
    /**
     * Keyed by the int item key. It is written and cleared by the listeners, not by this class.
     */
    public SparseArray<TTFullScreenVideoAd> fullScreenAds = new SparseArray<>();

    public void loadAd(AdItem adItem) {
        // 加载广告
        ActivityHolder.getInstance().init();
        IntPair screenSize = DeviceInfoHelper.getScreenSize(AppContext.getInstance().getApplication());
        imageWidth = screenSize.getFirst();
        imageHeight = screenSize.getSecond();

        Logger2.d(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 176)+adItem.getKey());
        // Asks for one preloaded ad, with a fixed 500 by 500 express view size.
        AdSlot.Builder builder=new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500,500)
                .setUserID(Base64Decryptor.decodeString(new byte[]{}, 231))
                .setMediaExtra(Base64Decryptor.decodeString(new byte[]{}, 72))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);
        // A null or empty config skips all prime handling and the request goes out plain.
        String primeRitConfig = adItem.getStringParam(StringDecoder.decodeString(new byte[]{}, 156));
        if (!TextUtils.isEmpty(primeRitConfig)) {
            try {
                JSONObject primeRitConfigJson = new JSONObject(primeRitConfig);
                // A missing flag throws a JSONException that is caught below, which skips prime
                // handling. A missing ratio only leaves primeRatio at 0.
                boolean isPrimeRit = primeRitConfigJson.getInt(Base64Decryptor.decodeString(new byte[]{}, 27)) == 1;
                int primeRatio = 0;
                try {
                    primeRatio = primeRitConfigJson.getInt(Base64Decryptor.decodeString(new byte[]{}, 113));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isPrimeRit) {
                    // Set once and never cleared, so later items reuse the first code id seen.
                    if (primeRit == null) {
                        primeRit = adItem.getCodeId();
                    }
                    // With primeRatio 3 and loadSeq 0: 1 < 3 gives loadSeq 1, then 2 < 3 gives
                    // loadSeq 2, then 3 < 3 fails, so the prime id is attached and loadSeq resets.
                    // Non-bidding items or a ratio of 0 attach every time.
                    if (primeRatio != 0 && adItem.isBidding() && loadSeq + 1 < primeRatio) {
                        loadSeq++;
                    } else {
                        if (adItem.isBidding()) {
                            Logger2.d(HeadlineAdAdapter.TAG, adItem.getAdName() + Base64Decryptor.decodeString(new byte[]{}, 236)+primeRatio);
                        }

                        builder.setPrimeRit(primeRit);
                        // A null or non-numeric parameter throws a NumberFormatException, caught
                        // below. By then setPrimeRit has already been applied and loadSeq is not
                        // reset.
                        builder.setAdloadSeq(Integer.valueOf(adItem.getStringParam(Base64Decryptor.decodeString(new byte[]{}, 226))));
                        Logger2.d(HeadlineAdAdapter.TAG,
                                Base64Decryptor.decodeString(new byte[]{}, 232)+primeRit+StringDecoder.decodeString(new byte[]{}, 136)+
                                        adItem.getStringParam(Base64Decryptor.decodeString(new byte[]{}, 189)));
                        loadSeq=0;
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                // Errors are only printed, and the load still proceeds with whatever the builder
                // holds.
                e.printStackTrace();
            }
        }


        AdSlot adSlot = builder.build();
        // Creates a fresh ad native for each load and binds this loader and item to the callbacks.
        TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication()).loadFullScreenVideoAd(adSlot, new FullScreenAdListener(this,adItem));
    }

}
