/*
 * Sends a bid-outcome notification to the winning ad object of an auction. Each method looks up
 * the winner's ad object in the SparseArray by the winner's id and logs its simple and full class
 * names. Only when the winner is a bidding item does it pick an SDK type by matching the object's
 * simple class name against decoded strings. It then casts the object and calls that type's loss
 * or win notification with its eCPM. The two methods share no state and can be called in any
 * order.
 */
package ad.nativead;

import android.util.SparseArray;

import com.qds.h.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import app.ad.util.AdConfigManager;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import ad.mediation.adapter.AdItem;

/**
 * Reports ad bidding results (win/loss) to the appropriate ad network SDK.
 *
 * Imported library: GDT (Tencent) SDK
 */
public class AdBidNotifier {

    /**
     * Reports a lose notification
     *
     * @param adObjs the ad objects
     * @param winner the winner
     */
    public void reportLoss(SparseArray adObjs, AdItem winner) {
        // A null winner makes the call do nothing at all, not even log.
        if (winner != null) {
            // The lookup is keyed by the winner's id. An entry must exist, because the object is
            // dereferenced below without a null check.
            Object winnerObject = adObjs.get(winner.getId());
            {
                // This block only logs: first the winner's name with the object's simple class
                // name, then with the fully qualified name.
                String info = winner.getName() + Base64Decryptor.decodeString(new byte[]{}, 165) +
                        winnerObject.getClass().getSimpleName();
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 241), info);
                info = winner.getName() + StringDecoder.decodeString(new byte[]{}, 52) +
                        winnerObject.getClass().getName();
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 236), info);
            }

            // Non-bidding winners stop after the logging above, so the SDK gets no loss report for
            // them.
            if (winner.isBidding()) {
                // Dispatch compares the exact runtime simple name rather than using instanceof. A
                // subclass with a different simple name therefore falls through to the final else
                // branch.
                String simpleName = winnerObject.getClass().getSimpleName();
                if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 214))) {
                    // The loss report sends the eCPM passed through AdConfigManager.randomizeUp,
                    // plus the constant 1 and a decoded string. reportWin, by contrast, sends the
                    // raw eCPM.
                    Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{}, 224), Base64Decryptor.decodeString(new byte[]{}, 45));
                    ((SplashAD) winnerObject).sendLossNotification(AdConfigManager.randomizeUp(((SplashAD) winnerObject).getECPM()),
                            1, StringDecoder.decodeString(new byte[]{}, 227));
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 149))) {
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 234), Base64Decryptor.decodeString(new byte[]{}, 73));
                    ((UnifiedInterstitialAD) winnerObject).sendLossNotification(AdConfigManager.randomizeUp(((UnifiedInterstitialAD) winnerObject).getECPM()),
                            1, StringDecoder.decodeString(new byte[]{}, 2));
                } else if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 57))) {
                    ((UnifiedBannerView) winnerObject).sendLossNotification(AdConfigManager.randomizeUp(((UnifiedBannerView) winnerObject).getECPM()),
                            1, Base64Decryptor.decodeString(new byte[]{}, 140));
                    // In this branch the debug line is written after the notification call, so it
                    // is skipped if that call throws.
                    Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{}, 205), StringDecoder.decodeString(new byte[]{}, 61));
                } else if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 214))) {
                    ((NativeExpressADView) winnerObject).sendLossNotification(AdConfigManager.randomizeUp(((NativeExpressADView) winnerObject).getECPM()),
                            1, StringDecoder.decodeString(new byte[]{}, 108));
                    // As in the banner branch, logging follows the notification rather than
                    // preceding it.
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 142), Base64Decryptor.decodeString(new byte[]{}, 184));
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 33))) {
                    Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{}, 7), StringDecoder.decodeString(new byte[]{}, 154));
                    ((RewardVideoAD) winnerObject).sendLossNotification(AdConfigManager.randomizeUp(((RewardVideoAD) winnerObject).getECPM()),
                            1, StringDecoder.decodeString(new byte[]{}, 155));
                } else {
                    // Any unmatched class name is only logged with its simple name, and no
                    // notification is sent.
                    String s = StringDecoder.decodeString(new byte[]{}, 177) + winnerObject.getClass().getSimpleName();
                    Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{}, 172), s);
                }
            }
        }
    }

    /**
     * Report a win notification to GDT
     *
     * Import library: GDT (Tencent) SDK
     *
     * @param adObjs the ad objects
     * @param winner the winner
     */
    public void reportWin(SparseArray adObjs, AdItem winner) {
        // This follows the same path as reportLoss: a null check, a lookup by id that must find an
        // entry, then two debug lines.
        if (winner != null) {
            Object winnerObject = adObjs.get(winner.getId());
            {
                String info = winner.getName() + StringDecoder.decodeString(new byte[]{}, 182) +
                        winnerObject.getClass().getSimpleName();
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 237), info);
                info = winner.getName() + StringDecoder.decodeString(new byte[]{}, 209) +
                        winnerObject.getClass().getName();
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 201), info);
            }

            // Only bidding winners are notified. Others are logged and nothing more.
            if (winner.isBidding()) {
                String simpleName = winnerObject.getClass().getSimpleName();
                // Win notifications take a single argument, the object's own getECPM value,
                // unadjusted, with no reason code or extra string.
                if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 129))) {
                    ((SplashAD) winnerObject).sendWinNotification(((SplashAD) winnerObject).getECPM());
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 182))) {
                    ((UnifiedInterstitialAD) winnerObject).sendWinNotification(((UnifiedInterstitialAD) winnerObject).getECPM());
                } else if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 40))) {
                    ((UnifiedBannerView) winnerObject).sendWinNotification(((UnifiedBannerView) winnerObject).getECPM());
                } else if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 177))) {
                    ((NativeExpressADView) winnerObject).sendWinNotification(((NativeExpressADView) winnerObject).getECPM());
                } else if (simpleName.equals(StringDecoder.decodeString(new byte[]{}, 43))) {
                    ((RewardVideoAD) winnerObject).sendWinNotification(((RewardVideoAD) winnerObject).getECPM());
                } else {
                    // An unrecognised ad type gets a debug line naming its simple class, and the
                    // method returns without notifying.
                    String s = StringDecoder.decodeString(new byte[]{}, 190) + winnerObject.getClass().getSimpleName();
                    Logger2.debugMessage(StringDecoder.decodeString(new byte[]{}, 150), s);
                }
            }
        }

    }
}
