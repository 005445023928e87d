// Stand-in for the outside native-library helper that app.core.probe.LibStatus asks: no native library ships here.
package com.android.boot;

public final class LibUtil {
    public static final LibUtil a = new LibUtil();

    private LibUtil() {
    }

    /** Whether the native library is loaded: never, as none ships with this build. */
    public boolean azvc() {
        return false;
    }
}
