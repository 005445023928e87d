// Stand-in for the Pangle SDK's plug-in manager: no plug-in is installed here, so it has no plug-in info and keeps the
// listeners it is given.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTPluginListener;

import java.util.ArrayList;
import java.util.List;

public final class PluginManager2 {
    private static final PluginManager2 MANAGER = new PluginManager2();
    final List<TTPluginListener> listeners = new ArrayList<>();

    public static PluginManager2 getManager(Context context) {
        return MANAGER;
    }

    public static String getPluginInfo(String packageName) {
        return null;
    }

    public void registerListener(TTPluginListener listener) {
        listeners.add(listener);
    }
}
