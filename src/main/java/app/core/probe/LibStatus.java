package app.core.probe;

import com.android.boot.LibUtil;

public final class LibStatus {
    public static final LibStatus instance = new LibStatus();

    private LibStatus() {
    }

    public final boolean isNativeReady() {
        return LibUtil.a.azvc();
    }
}
