package ad.dialog.view;

import android.content.res.Resources;

// The screen's size class GgNativeAdView sizes its banner by: 8 for a large tablet, 7 for a small one, 0 for a phone.
public final class DeviceTypeHelper {
    private DeviceTypeHelper() {
    }

    public static int getDeviceType() {
        int width = Resources.getSystem().getConfiguration().smallestScreenWidthDp;
        return width >= 720 ? 8 : width >= 600 ? 7 : 0;
    }
}
