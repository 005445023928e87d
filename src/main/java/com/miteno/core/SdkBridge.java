/*
 * Static accessors that give outside callers the channel id and context held by ActivityHolder,
 * asset-backed config text, a device id, and native library loading.
 */
package com.miteno.core;

import android.content.Context;

import com.velraria.DeviceInfo;

import app.device.util.AssetLoader;
import app.config4.ActivityHolder;

/**
 * SDK与上层应用的桥接类。
 */

public class SdkBridge {
    /**
     * 获取渠道id
     */
    public static int getChannelId() {
        return ActivityHolder.getInstance().getChannelId();
    }

    /**
     * 获取Context
     */
    public static Context getContext() {
        return ActivityHolder.getInstance().getContext();
    }

    /**
     * 获取配置数据
     */
    public static String getData(String key) {
        // The key is used as the name of the file that AssetLoader reads with the held context.
        return AssetLoader.readFileContent(ActivityHolder.getInstance().getContext(), key);
    }

    /**
     * 获取pid
     */
    public static String getPid() {
        return DeviceInfo.getDeviceId2();
    }

    /**
     * 加载native库
     */
    public static void init(String libname) {
        // System.loadLibrary throws UnsatisfiedLinkError when no library with this name is found.
        System.loadLibrary(libname);
    }

}
