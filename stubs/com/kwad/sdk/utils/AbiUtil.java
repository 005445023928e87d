// Stand-in for the Kuaishou SDK's ABI helper: whether the device's first ABI is 64-bit ARM.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public final class AbiUtil {
    private AbiUtil() {
    }

    public static boolean isArm64(Context context) {
        return Build.SUPPORTED_ABIS.length > 0 && "arm64-v8a".equals(Build.SUPPORTED_ABIS[0]);
    }
}
