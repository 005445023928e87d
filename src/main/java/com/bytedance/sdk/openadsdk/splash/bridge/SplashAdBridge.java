/*
 * Forwards splash ad show, click and close events, arriving as Bridge call codes 111101 to 111103,
 * to a CSJSplashAd.SplashAdListener. Each event wraps the ad's Bridge from slot 0 in a new
 * SplashAdWrapper. A close event also passes on the int from slot 1.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.bridge.ad.SplashAdWrapper;

import app.bridge.proto.common.values.defaults.BridgeCallback;

/**
 * @Description toB代码位Bridge透传接口实现类
 * 开屏全屏广告监听
 */

public class SplashAdBridge implements Bridge {

    private final CSJSplashAd.SplashAdListener listener;
    /**
     * Returned by values(); inside call, the parameter of the same name holds that call's
     * arguments instead.
     */
    private ValueSet valueSet;


    public SplashAdBridge(CSJSplashAd.SplashAdListener listener) {
        this.listener = listener;
        this.valueSet = BridgeCallback.DEFAULT_VALUE_SET;
    }

    @Override
        public <T> T call(int method, ValueSet valueSet, Class<T> callback) {
        // With no listener, calls are dropped and null is returned.
        if (this.listener == null) return null;

        T result = null;

        switch (method) {
            case 111101:
                SplashAdWrapper wrapper = new SplashAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onSplashAdShow(wrapper);
                break;
            case 111102:
                wrapper = new SplashAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onSplashAdClick(wrapper);
                break;

            case 111103:

                wrapper = new SplashAdWrapper(valueSet.objectValue(0, Bridge.class));
                // The int in slot 1 is passed through to onSplashAdClose unchanged.
                int int1 = valueSet.intValue(1);
                listener.onSplashAdClose(wrapper, int1);
                break;

        }
        // Always null; the result variable is never assigned.
        return result;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
