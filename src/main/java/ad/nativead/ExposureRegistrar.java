/*
 * Registers a rendered express ad with a host container: it sends a win notice priced at the
 * cached view's eCPM, evicts that view from the loader's cache, and then defers measurement to the
 * container's next layout pass.
 */
package ad.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import app.ad.model.AdRequest;

public class ExposureRegistrar implements AdRequest.AdViewRegistrar {

    public final NativeAdListener listener;//回调监听类
    public final NativeExpressADView view;

    public ExposureRegistrar(NativeAdListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params) {
        if (container != null) {
            // The price is read from the cache that onADLoaded filled by ad id, so this must run
            // before the removal on the next line.
            this.view.sendWinNotification(((NativeExpressADView) NativeAdLoader.getAdViews(this.listener.loader).get(this.listener.adItem.getAdId())).getECPM());
            NativeAdLoader.getAdViews(this.listener.loader).remove(this.listener.adItem.getAdId());
            container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, container));
        }

    }
}
