// Stand-in for the GDT SDK's manager: it knows the app id the app set up GDTAdSdk with; the stand-in SDK bundles no
// plug-in, so its plug-in manager has no factory and the SDK never becomes initialized.
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkManager {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final SdkManager INSTANCE = new SdkManager();

    public final PluginManager plugin = new PluginManager();
    public volatile boolean initialized;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return GDTAdSdk.appId;
    }

    public PluginManager getPluginManager() {
        return plugin;
    }

    public PluginManager getPluginLoader() {
        return plugin;
    }
}
