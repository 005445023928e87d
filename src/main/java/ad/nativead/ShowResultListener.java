/*
 * Resolves the bidding outcome for a rendered ad. A win shows the ad through its AdItem with the
 * listener's NativeAdData, and a failure sends a loss notice priced from the view's eCPM.
 * onRenderSuccess installs it only for bidding items.
 */
package ad.nativead;

import com.qds.h.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;

import ad.mediation.adapter.AdItem;
import app.ad.util.AdConfigManager;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

public class ShowResultListener implements AdItem.AdResultCallback {
    public final NativeAdListener listener;
    public final NativeExpressADView adView;

    public ShowResultListener(NativeAdListener listener, NativeExpressADView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    public void onFail() {
        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 228), StringDecoder.decodeString(new byte[]{}, 104));
        // The loss price is the view's eCPM passed through AdConfigManager.randomizeUp.
        this.adView.sendLossNotification(AdConfigManager.randomizeUp(this.adView.getECPM()), 1, Base64Decryptor.decodeString(new byte[]{}, 34));
    }

    @Override
    public void onWin() {
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 69), Base64Decryptor.decodeString(new byte[]{}, 4));
        this.listener.adItem.showAd(this.listener.adData);
    }
}
