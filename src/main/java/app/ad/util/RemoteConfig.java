package app.ad.util;

import com.search.pscpixktk;

// The ad units' config: read again by the engine core once an ad source has started.
public class RemoteConfig {
    private static boolean registered;

    public static void registerListener() {
        registered = true;
    }

    public static void fetchRemoteConfig() {
        if (registered) {
            pscpixktk.ATehHvLcEwgnT();
        }
    }
}
