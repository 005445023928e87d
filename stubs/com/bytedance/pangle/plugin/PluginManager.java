// Stand-in for the Pangle plug-in framework's plug-in registry: the SDK here is built into the app, so it holds none.
package com.bytedance.pangle.plugin;

public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String packageName) {
        return null;
    }
}
