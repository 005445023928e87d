// Stand-in for the Kuaishou SDK's holder of the host app's context: the running Application.
package com.kwad.sdk.env;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ContextHolder {
    private ContextHolder() {
    }

    @SuppressLint("PrivateApi")
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
