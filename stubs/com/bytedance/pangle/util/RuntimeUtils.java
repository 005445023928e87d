// Stand-in for the Pangle plug-in framework's runtime checks, answered from the running VM and process.
package com.bytedance.pangle.util;

import android.os.Build;
import android.os.Process;

public final class RuntimeUtils {
    public static boolean isArt() {
        String version = System.getProperty("java.vm.version");
        return version != null && !version.startsWith("1");
    }

    // The stand-in supports the plug-in layout on ART only.
    public static boolean isSupported() {
        return isArt();
    }

    public static boolean isProcessIsolated() {
        return Build.VERSION.SDK_INT >= 28 && Process.isIsolated();
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
