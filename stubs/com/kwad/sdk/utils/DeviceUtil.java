// Stand-in for the Kuaishou SDK's device facts: OS version and the Android id.
package com.kwad.sdk.utils;

import android.os.Build;
import android.provider.Settings;

import com.kwad.sdk.service.ServiceProvider;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(ServiceProvider.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
