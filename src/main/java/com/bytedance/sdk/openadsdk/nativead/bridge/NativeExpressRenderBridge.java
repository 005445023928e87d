/*
 * Passes a template render success, sent as call code 142101 through the Bridge interface, to a
 * TTNativeAd.ExpressRenderListener. The View in slot 0, the floats in slots 1 and 2 and the
 * boolean in slot 3 are handed on unchanged.
 */
package com.bytedance.sdk.openadsdk.nativead.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.bridge.proto.common.values.defaults.BridgeCallback;

/**
 * @Description toB代码位Bridge透传接口实现类
 * 原生广告模板渲染监听
 */

public class NativeExpressRenderBridge implements Bridge {

    private final TTNativeAd.ExpressRenderListener listener;
    /**
     * Returned by values(); the call parameter of the same name shadows it inside call.
     */
    private ValueSet valueSet;

    public NativeExpressRenderBridge(TTNativeAd.ExpressRenderListener listener) {
        this.listener = listener;
        this.valueSet = BridgeCallback.DEFAULT_VALUE_SET;
    }

    @Override
        public <T> T call(int method, ValueSet valueSet, Class<T> callback) {
        // A null listener makes every call a no-op that returns null.
        if (this.listener == null) return null;

        T result = null;
        // Only 142101 is handled, and any other code returns null without touching the arguments.
        switch (method) {
            case 142101:
                View view = valueSet.objectValue(0, View.class);
                float float1 = valueSet.floatValue(1);
                float float2 = valueSet.floatValue(2);
                boolean bool = valueSet.booleanValue(3);
                listener.onRenderSuccess(view, float1, float2, bool);
                break;

        }
        return result;
    }


    @Override
    public ValueSet values() {
        return valueSet;
    }
}
