// Stand-in for the Pangle plug-in framework's entry point: the SDK here is built into the app, so no plug-in is
// installed or loaded; the application is the one the app hands TTAdSdk.init.
package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public final class Zeus {
    public static Application getAppApplication() {
        return (Application) TTAppContextHolder.getContext();
    }

    // Set up once the app has handed the SDK its context.
    public static boolean hasInit() {
        return TTAppContextHolder.getContext() != null;
    }

    public static Plugin getPlugin(String packageName) {
        return PluginManager.getInstance().getPlugin(packageName);
    }

    public static boolean loadPlugin(String packageName) {
        return false;
    }

    public static boolean isPluginInstalled(String packageName) {
        return false;
    }

    public static boolean isPluginLoaded(String packageName) {
        return false;
    }

    public static void unInstallPlugin(String packageName) {
    }
}
