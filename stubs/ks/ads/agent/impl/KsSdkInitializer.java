// Stand-in for the Kuaishou agent's SDK start: the SDK starts once an app id is given.
package ks.ads.agent.impl;

import android.app.Application;
import android.text.TextUtils;

public class KsSdkInitializer {
    public static boolean initialized;

    public static void start(Application application, String appId) {
        if (!TextUtils.isEmpty(appId)) {
            initialized = true;
        }
    }
}
