package app.ads.feed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.DeviceInfoHelper;
import app.device.util.IntPair;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

/**
 * Builds and sends one feed ad request to the SDK for an ad item. A FeedLoadListener handles the
 * result and stores the loaded ad in adCache under the item's ad key. An extra value on the slot
 * may hold JSON that turns on a prime mode. In that mode the first code id seen is kept in
 * primeRit, and bidding requests may be counted in retryCount before the prime code and load
 * sequence are attached. These fields persist across calls, so the counting only works when the
 * same loader instance is reused.
 */
public class FeedAdLoader3 extends Placeholder {
    public SparseArray<TTFeedAd> adCache = new SparseArray<>();
    public int cacheLimit;
    public String primeRit;
    public int retryCount;

    public void loadAd(AdItem slot) {
        IntPair screenSize = DeviceInfoHelper.getScreenSize(AppContext.getInstance().getApplication());
        int width = screenSize.getFirst();
        int height = screenSize.getSecond();
        // cacheLimit ends as the smaller screen side, for example 1080 on a 1080 by 2340 screen.
        cacheLimit = width;
        if(width > height){
            cacheLimit = height;
        }
        // Each request asks for a single ad with deep links allowed and the preload load type.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slot.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD);
        String extraMsg = slot.getExtraValue(StringDecoder.decode(new byte[]{}, 126));
        if(!TextUtils.isEmpty(extraMsg)){
            try {
                JSONObject json = new JSONObject(extraMsg);
                // A missing or non-integer support flag throws JSONException, caught below, and
                // the request goes out without prime settings.
                int supportPrime = json.getInt(Base64Decryptor.decode(new byte[]{}, 63));
                int primeLimit;
                try {
                    primeLimit = json.getInt(StringDecoder.decode(new byte[]{}, 245));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing limit becomes 0, which turns off counting, so every request
                    // attaches the prime code.
                    primeLimit = 0;
                }
                if(supportPrime == 1){
                    // Only the first code id is kept, and later slots reuse it.
                    if(primeRit == null){
                        primeRit = slot.getCodeId();
                    }
                    // With a limit of 3, bidding calls move retryCount from 0 to 1 and then from 1
                    // to 2. The third call fails the check, because 2 + 1 is not below 3, so it
                    // attaches the prime code and resets the count. Non-bidding calls always
                    // attach.
                    if(primeLimit != 0 && slot.isBidding() && retryCount + 1 < primeLimit){
                        retryCount++;
                    } else {
                        if(slot.isBidding()){
                            Logger2.logDebug(HeadlineAdAdapter.TAG, slot.getItemName() + Base64Decryptor.decode(new byte[]{}, 168) + primeLimit);
                        }
                        builder.setPrimeRit(primeRit);
                        String adSequence = slot.getExtraValue(Base64Decryptor.decode(new byte[]{}, 178));
                        // A missing or non-numeric sequence throws NumberFormatException, caught
                        // below. By then the prime code is already set on the builder.
                        builder.setAdloadSeq(Integer.valueOf(adSequence));
                        Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 232) + primeRit + Base64Decryptor.decode(new byte[]{}, 50) + slot.getExtraValue(StringDecoder.decode(new byte[]{}, 162)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder.build();
        //step3:创建信息流广告的adNative
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(AppContext.getInstance().getApplication());
        //step4:請求廣告，進行廣告加載
        adNativeLoader.loadFeedAd(adSlot, new FeedLoadListener(this, slot));
    }
}
