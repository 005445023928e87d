// Stand-in for the Kuaishou SDK's throwable helper: a throwable's stack trace as text.
package com.kwad.sdk.utils;

import android.util.Log;

public final class bo {
    private bo() {
    }

    public static String t(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
