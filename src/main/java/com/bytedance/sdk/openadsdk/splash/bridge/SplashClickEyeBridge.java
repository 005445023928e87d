/*
 * Forwards splash click-eye events, arriving as Bridge call codes 113101 to 113103, to a
 * CSJSplashAd.SplashClickEyeListener. The ready-to-show event wraps the ad's Bridge from slot 0 in
 * a SplashAdWrapper. The click and close events read no arguments.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.bridge.ad.SplashAdWrapper;

import app.bridge.proto.common.values.defaults.BridgeCallback;

/**
 * @Description toB代码位Bridge透传接口实现类
 * 开屏悬浮区域点睛监听
 */

public class SplashClickEyeBridge implements Bridge {

    private final CSJSplashAd.SplashClickEyeListener listener;
    /**
     * Returned by values(); inside call, the parameter of the same name holds that call's
     * arguments instead.
     */
    private ValueSet valueSet;


    public SplashClickEyeBridge(CSJSplashAd.SplashClickEyeListener listener) {
        this.listener = listener;
        this.valueSet = BridgeCallback.DEFAULT_VALUE_SET;
    }

    @Override
        public <T> T call(int method, ValueSet valueSet, Class<T> callback) {
        // With no listener, calls are ignored and return null.
        if (this.listener == null) return null;

        T result = null;

        // Codes not listed here fall through the switch and return null with no callback.
        switch (method) {
            case 113101:
                SplashAdWrapper wrapper = new SplashAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onSplashClickEyeReadyToShow(wrapper);
                break;
            case 113102:
                listener.onSplashClickEyeClick();
                break;
            case 113103:
                listener.onSplashClickEyeClose();
                break;
        }
        return result;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
