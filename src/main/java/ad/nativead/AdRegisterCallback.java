package ad.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import app.strings.codec.base64.Base64Decryptor;
import app.ad.model.AdRequest;
import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.device.util.Logger2;

public class AdRegisterCallback implements AdRequest.AdViewRegisterListener {
    public final UnifiedAdListener outer;
    public final NativeUnifiedADData nativeAd;
    public final NativeAdData nativeAdData;

    public AdRegisterCallback(UnifiedAdListener outer, NativeUnifiedADData data, NativeAdData nativeAdData) {
        this.outer = outer;
        this.nativeAd = data;
        this.nativeAdData = nativeAdData;
    }

    @Override
    public void registerAd(AdViewBinder binder, List<View> list, FrameLayout.LayoutParams params) {
        View view = binder.getRootView();
        Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 120),
                Base64Decryptor.decrypt(new byte[]{}, 111));

        if (outer.adItem.isBidding()) nativeAd.sendWinNotification(nativeAd.getECPM());
        nativeAd.setNativeAdEventListener(new AdEventListener(this, list));

        if ((ViewGroup) view.getParent() == null) {
            view.postDelayed(new ExposureRunnable(this, view, list), 200L);
        } else {
            NativeAdBinder.bindAdToGroup(outer.binder, (ViewGroup) view, list, nativeAd, outer.adItem, nativeAdData);
        }
    }
}
