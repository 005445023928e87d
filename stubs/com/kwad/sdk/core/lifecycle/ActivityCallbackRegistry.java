// Stand-in for the Kuaishou SDK's activity-lifecycle hub: hands each created activity to the registered callbacks.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityCallbackRegistry {
    private static final List<ActivityCallback> CALLBACKS = new CopyOnWriteArrayList<>();
    private static boolean initialized;

    private ActivityCallbackRegistry() {
    }

    public static synchronized void init() {
        if (initialized || !(ServiceProvider.getContext() instanceof Application)) {
            return;
        }
        initialized = true;
        ((Application) ServiceProvider.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (ActivityCallback callback : CALLBACKS) {
                    callback.onCreated(activity, savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void register(ActivityCallback callback) {
        CALLBACKS.add(callback);
    }
}
