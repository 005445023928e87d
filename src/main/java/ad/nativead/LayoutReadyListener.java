/*
 * Measures the ad container once, after its first global layout pass. The width is converted with
 * ScreenUtils2.pxToDp, stored on the loader and written to SpCache, and the ad view and container
 * sizes are logged in raw and converted form. ExposureRegistrar.registerAd installs it after
 * sending the win notice.
 */
package ad.nativead;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.qds.h.StringDecoder;

import ad.mediation.adapter.AppContext;
import app.ui.util2.ScreenUtils2;
import app.device.util.Logger2;
import app.device.util.SpCache;
import app.strings.codec.base64.Base64Decryptor;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExposureRegistrar registrar ;
    public final ViewGroup container;

    public LayoutReadyListener(ExposureRegistrar registrar, ViewGroup container) {
        this.registrar = registrar;
        this.container = container;
    }

    public void onGlobalLayout() {

        ViewTreeObserver viewTreeObserver = this.container.getViewTreeObserver();

        // The listener removes itself first, so the measurement runs only on the first layout pass
        // and not on every later relayout of the container.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        NativeAdLoader.setAdWidth(this.registrar.listener.loader,
                ScreenUtils2.pxToDp(AppContext.getManager().getContext(), this.container.getWidth()));
        // The width is read back from the loader, so the cached value matches what the loader now
        // holds, in converted units rather than raw pixels.
        int adWidth = NativeAdLoader.getAdWidth(this.registrar.listener.loader);
        SpCache.putInt4(Base64Decryptor.decodeString(new byte[]{}, 196), StringDecoder.decodeString(new byte[]{}, 100),adWidth);
        // These lines only build log text and do not affect layout.
        String tipStr = this.registrar.view.getHeight() + StringDecoder.decodeString(new byte[]{}, 19) +
                this.container.getWidth() + StringDecoder.decodeString(new byte[]{}, 75) + this.container.getHeight();
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 210), tipStr);
        tipStr = Base64Decryptor.decodeString(new byte[]{}, 228) + ScreenUtils2.pxToDp(AppContext.getManager().getContext(), this.container.getWidth()) +
                StringDecoder.decodeString(new byte[]{}, 65) + ScreenUtils2.pxToDp(AppContext.getManager().getContext(), this.container.getHeight());
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 53), tipStr);

    }
}
