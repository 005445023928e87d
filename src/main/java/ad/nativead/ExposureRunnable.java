package ad.nativead;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

public class ExposureRunnable implements Runnable {
    public final AdRegisterCallback registerCallback;
    public final View view;
    public final List views;

    public ExposureRunnable(AdRegisterCallback registerCallback, View view, List views) {
        this.registerCallback = registerCallback;
        this.view = view;
        this.views = views;
    }

    @Override
    public void run() {
        if ((ViewGroup) view.getParent() != null) {
            NativeAdBinder.bindAdToGroup(
                    registerCallback.outer.binder,
                    (ViewGroup) view,
                    views,
                    registerCallback.nativeAd,
                    registerCallback.outer.adItem,
                    registerCallback.nativeAdData);
        } else {
            try {
                throw new Exception(Base64Decryptor.decrypt(new byte[]{}, 87));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
