// Stand-in for the Pangle SDK's entry point: remembers the app id and hands out the ad manager; nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
        TTAppContextHolder.setContext(context);
    }

    public static boolean isInitSuccess() {
        return appId != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
