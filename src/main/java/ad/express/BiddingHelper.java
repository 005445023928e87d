/*
 * Builds the parameter map passed to Baidu ad objects when reporting a bidding result, and sends
 * bidding-failure notices to stored ads. buildBidParams fills an ordered map with a timestamp,
 * fixed and random values, a type code chosen from the provider name and the given ecpm. For a
 * loss it adds three more entries. reportBiddingFailure finds the ad stored under an item's
 * instance key, reports a loss to it when the item is bidding, and then removes the entry.
 */
package ad.express;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.qds.h.StringDecoder;
import com.valrozo.BaiduAdapter;

import java.util.LinkedHashMap;
import java.util.Random;

import ad.mediation.adapter.AdItem;
import app.ad.util.AdConfigManager;
import app.log2.Log2;
import app.strings.codec.base64.Base64Decryptor;

/**
 * BiddingHelper class provides utility methods to handle the bidding process for ads,
 * including building bid parameters and reporting ad bidding failures.
 * <p><br>
 * BiddingHelper类提供了处理广告竞价过程的实用方法，包括构建竞价参数和报告广告竞价失败。
 * 它提供了构建竞价参数所需的功能，并处理各种广告格式（如SplashAd、RewardVideoAd、NativeResponse等）的竞价失败报告。
 */
public class BiddingHelper {
    /**
     * Builds bid parameters for reporting results.
     * <p><br>
     * 构建用于报告结果的竞价参数。
     *
     * @param provider The provider of the ad <br>
     *                 广告的提供者
     * @param isWon    Whether the bidding was won or lost <br>
     *                 竞价是否胜利或失败
     * @param ecpmSlot The ECPM (Estimated Cost Per Mille) for the ad <br>
     *                 广告的预计千人成本（ECPM）
     * @return A LinkedHashMap containing the bidding parameters <br>
     * 包含竞价参数的LinkedHashMap
     */
    public static LinkedHashMap<String, Object> buildBidParams(String provider, boolean isWon,
                                                               int ecpmSlot) {
        // LinkedHashMap keeps insertion order, so the entries reach the SDK in the order they are
        // put here; every key comes from a decoder call at runtime.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // The first entry is the current Unix time in whole seconds, for example 1,700,000,000,123
        // ms divided by 1000 gives 1,700,000,000.
        map.put(Base64Decryptor.decrypt(new byte[]{}, 169), System.currentTimeMillis() / 1000L);
        map.put(Base64Decryptor.decrypt(new byte[]{}, 0), 3);
        // nextInt(3) returns 0, 1 or 2, so this value always falls between 1 and 3 and can differ
        // from call to call.
        map.put(StringDecoder.decode(new byte[]{}, 102), new Random().nextInt(3) + 1);
        final int adPrice = 2;
        int adtype;
        // Provider must be non-null because equals is called on it. A match on the first decoded
        // name gives 6, a match on either of the next two gives 4, and any other name gives 2.
        if (provider.equals(Base64Decryptor.decrypt(new byte[]{}, 233))) {
            adtype = 6;
        } else if (provider.equals(Base64Decryptor.decrypt(new byte[]{}, 116))
                || provider.equals(StringDecoder.decode(new byte[]{}, 235))) {
            adtype = 4;
        } else {
            // adPrice is both the fallback type code and the value of the last loss entry, so
            // changing it changes both.
            adtype = adPrice;
        }
        map.put(StringDecoder.decode(new byte[]{}, 212), adtype);
        map.put(Base64Decryptor.decrypt(new byte[]{}, 69), ecpmSlot);
        // Only a loss gets these three extra entries; a win map holds just the five entries put
        // above.
        if (!isWon) {
            map.put(Base64Decryptor.decrypt(new byte[]{}, 2), Base64Decryptor.decrypt(new byte[]{}, 108));
            map.put(StringDecoder.decode(new byte[]{}, 58), 1);
            map.put(Base64Decryptor.decrypt(new byte[]{}, 151), adPrice);
        }
        return map;
    }

    /**
     * A null item returns at once and leaves adRef untouched; otherwise the lookup uses
     * cur.getInstance() as the key.
     */
    public void reportBiddingFailure(SparseArray adRef, AdItem cur) {
        if (cur == null) return;
        Object ad = adRef.get(cur.getInstance());
        Log2.debugMessage(BaiduAdapter.TAG, cur.getName() + StringDecoder.decode(new byte[]{}, 103) + ad.getClass().getSimpleName());
        // Items that are not bidding skip the loss notice but are still removed at the end.
        if (cur.isBidding()) {
            if (ad instanceof SplashAd) {
                SplashAd dd = (SplashAd) ad;
                // getECPMLevel must return a decimal integer string, since Integer.parseInt throws
                // NumberFormatException otherwise. The parsed level goes through
                // AdConfigManager.randomizeUp and becomes the ecpm of the loss map, and each
                // branch passes null as the second argument.
                int e = AdConfigManager.randomizeUp(Integer.parseInt(dd.getECPMLevel()));
                dd.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 204), false, e), null);
            } else if (ad instanceof RewardVideoAd) {
                RewardVideoAd dd = (RewardVideoAd) ad;
                int e = AdConfigManager.randomizeUp(Integer.parseInt(dd.getECPMLevel()));
                dd.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 67), false, e), null);
            } else if (ad instanceof NativeResponse) {
                NativeResponse dd = (NativeResponse) ad;
                int e = AdConfigManager.randomizeUp(Integer.parseInt(dd.getECPMLevel()));
                dd.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 146), false, e),
                        null);
            } else if (ad instanceof ExpressInterstitialAd) {
                ExpressInterstitialAd dd = (ExpressInterstitialAd) ad;
                int e = AdConfigManager.randomizeUp(Integer.parseInt(dd.getECPMLevel()));
                dd.biddingFail(buildBidParams(Base64Decryptor.decrypt(new byte[]{}, 2), false, e), null);
            } else if (ad instanceof FullScreenVideoAd) {
                FullScreenVideoAd dd = (FullScreenVideoAd) ad;
                int e = AdConfigManager.randomizeUp(Integer.parseInt(dd.getECPMLevel()));
                dd.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 81), false, e), null);
            } else if (ad instanceof ExpressResponse) {
                ExpressResponse dd = (ExpressResponse) ad;
                int e = AdConfigManager.randomizeUp(Integer.parseInt(dd.getECPMLevel()));
                dd.biddingFail(buildBidParams(StringDecoder.decode(new byte[]{}, 102), false, e),
                        null);
            } else {
                // An ad of any type not matched above gets only a warning naming its class, with
                // no loss notice.
                Log2.warnMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 23) + ad.getClass().getSimpleName());
            }
        }
        // Removal runs for every non-null item, whichever branch was taken, so the entry does not
        // stay in adRef after a failure report.
        adRef.remove(cur.getInstance());
    }
}
