// Stand-in for the Kuaishou SDK's service locator: the host context, the app id given at init, and caught-exception reports (logged only).
package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.env.ContextHolder;

public final class ServiceProvider {
    private static Context context;
    private static String appId = "";

    private ServiceProvider() {
    }

    public static void init(Context appContext, String id) {
        context = appContext.getApplicationContext();
        appId = id;
    }

    public static Context getContext() {
        return context != null ? context : ContextHolder.getContext();
    }

    public static String getAppId() {
        return appId;
    }

    public static void reportSdkCaughtException(Throwable t) {
        Logger2.e("ServiceProvider", "caught", t);
    }
}
