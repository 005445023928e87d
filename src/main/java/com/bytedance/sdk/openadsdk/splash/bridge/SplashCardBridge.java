/*
 * Forwards splash card events, arriving through the Bridge interface, to a
 * CSJSplashAd.SplashCardListener. Codes 112102 (click) and 112103 (close) carry no arguments. Code
 * 121201 wraps the ad's Bridge from slot 0 in a SplashAdWrapper and reports that the card is ready
 * to show.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.bridge.ad.SplashAdWrapper;

import app.bridge.proto.common.values.defaults.BridgeCallback;

/**
 * @Description toB广告代码位Bridge透传接口实现类
 * 开屏卡片广告监听
 */

public class SplashCardBridge implements Bridge {

    private final CSJSplashAd.SplashCardListener listener;
    /**
     * Returned by values(); inside call, the parameter of the same name holds that call's
     * arguments instead.
     */
    private ValueSet valueSet;

    public SplashCardBridge(CSJSplashAd.SplashCardListener listener) {
        this.listener = listener;
        this.valueSet = BridgeCallback.DEFAULT_VALUE_SET;
    }

    @Override
        public <T> T call(int method, ValueSet valueSet, Class<T> callback) {
        // A null listener turns every call into a no-op that returns null.
        if (this.listener == null) return null;

        T result = null;

        switch (method) {
            case 112102:
                listener.onSplashCardClick();
                break;

            case 112103:
                listener.onSplashCardClose();
                break;

            // This is the last case, so its missing break has no effect. Unknown codes are
            // ignored.
            case 121201:
                SplashAdWrapper wrapper = new SplashAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onSplashCardReadyToShow(wrapper);

        }
        return result;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
