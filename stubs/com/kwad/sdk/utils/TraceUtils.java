// Stand-in for the Kuaishou SDK's trace points: written to the log.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger2;

public final class TraceUtils {
    private TraceUtils() {
    }

    public static void trace(String tag, String point) {
        Logger2.d("TraceUtils", tag + " " + point);
    }
}
