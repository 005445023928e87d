/*
 * Serves plugin queries and commands over the Bridge interface. It delegates loading, install
 * state and removal to Zeus, and plugin info and listener registration to PluginManager2. Requests
 * arrive as a function id plus a value set whose entry 0 holds a package name or, for id 106, a
 * TTPluginListener. The first switch answers ids 4 to 8, any other id falls through to the second
 * switch for 100 to 106, and unmatched ids return null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.bridge;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginManager2;

import app.bridge.proto.values.builder.impl.BridgeCallback;
import app.strings.codec.base64.Base64Decryptor;

public final class PluginBridge implements Bridge {
    /**
     * Being volatile lets getInstance read it without the lock and still see a fully built object;
     * the lock is taken only while it is null.
     */
    private static volatile PluginBridge instance;

    public static PluginBridge getInstance() {
        if (instance == null) {
            synchronized (PluginBridge.class) {
                if (instance == null) {
                    instance = new PluginBridge();
                }
            }
        }
        return instance;
    }
    public PluginBridge() {

    }

    /**
     * Returns null for a null value set or an empty package name, so ids 101 to 103 then return
     * null instead of a version number.
     */
    private Plugin findPlugin(ValueSet params) {
        if (params == null) {
            return null;
        } else {
            String packageName = params.stringValue(0);
            if (TextUtils.isEmpty(packageName)) {
                return null;
            } else {
                return Zeus.getPlugin(packageName);
            }
        }
    }

    @Override
    public <T> T call(int funcId, ValueSet set, Class<T> type) {
        switch (funcId) {
            case 4:
                if (set != null) {
                    // Returns the class loader of the plugin that Zeus reports for the package in
                    // entry 0. With a null set this case breaks, and the second switch then
                    // returns null.
                    return (T) Zeus.getPlugin(set.stringValue(0)).mClassLoader;
                }
                break;
            case 5:
                return (T) Boolean.valueOf(set != null && Zeus.loadPlugin(set.stringValue(0)));
            case 6:
                return (T) Boolean.valueOf(set != null && Zeus.isPluginInstalled(set.stringValue(0)));
            case 7:
                return (T) Boolean.valueOf(set != null && Zeus.isPluginLoaded(set.stringValue(0)));
            case 8:
                // With a null set the info is taken as empty, and an empty result is replaced by
                // the string returned by Base64Decryptor.decodeString.
                String pluginInfo = set != null ? PluginManager2.getPluginInfo(set.stringValue(0)) : "";
                if (TextUtils.isEmpty(pluginInfo)) {
                    return (T) Base64Decryptor.decodeString(new byte[]{}, 128);
                }
                return (T) pluginInfo;
            default:
                break;
        }
        switch (funcId) {
            case 100:
                if (set != null) {
                    Zeus.unInstallPlugin(set.stringValue(0));
                }
                break;
            case 101:
                Plugin plugin = findPlugin(set);
                if (plugin != null) {
                    return (T) (Integer) plugin.getApiVersionCode();
                }
                break;
            case 102:
                plugin = findPlugin(set);
                if (plugin != null) {
                    return (T) (Integer) plugin.getInternalVersionCode();
                }
                break;
            case 103:
                plugin = findPlugin(set);
                if (plugin != null) {
                    return (T) (Integer) plugin.getVersion();
                }
                break;
            case 104:
                // Ids 104 and 105 give the same answers as ids 7 and 6.
                return (T) Boolean.valueOf(set != null && Zeus.isPluginLoaded(set.stringValue(0)));
            case 105:
                return (T) Boolean.valueOf(set != null ? Zeus.isPluginInstalled(set.stringValue(0)) : false);
            case 106:
                TTPluginListener pluginListener = null;
                if (set != null) {
                    pluginListener = set.objectValue(0, TTPluginListener.class);
                }
                if (pluginListener != null) {
                    PluginManager2.getManager(TTAppContextHolder.getContext()).registerListener(pluginListener);
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        BridgeCallback b = BridgeCallback.create();
        b.putInt(10000, 4);
        return b.build();
    }
}
