package ad.nativead;

import com.qds.h.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.strings.codec.base64.Base64Decryptor;
import app.ad.util.AdConfigManager;
import ad.mediation.adapter.AdItem;
import app.ad.model.NativeAdData;
import app.device.util.Logger2;

public class WinLossCallback implements AdItem.AdResultCallback {
    public final UnifiedAdListener outer;
    public final NativeAdData nativeAdData;
    public final NativeUnifiedADData nativeAd;

    public WinLossCallback(UnifiedAdListener outer, NativeAdData nativeAdData, NativeUnifiedADData nativeAd) {
        this.outer = outer;
        this.nativeAdData = nativeAdData;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onFail() {
        Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 249),
                Base64Decryptor.decrypt(new byte[]{}, 46));
        nativeAd.sendLossNotification(
                AdConfigManager.randomizeUp(nativeAd.getECPM()),
                1,
                StringDecoder.decodeString(new byte[]{}, 11)
        );
        NativeAdBinder.getAdCache(outer.binder).remove(outer.adItem.getAdId());
    }

    @Override
    public void onWin() {
        Logger2.debugMessageChecked(
                StringDecoder.decodeString(new byte[]{}, 35),
                StringDecoder.decodeString(new byte[]{}, 41));
        outer.adItem.bindNativeData(nativeAdData);
    }
}
