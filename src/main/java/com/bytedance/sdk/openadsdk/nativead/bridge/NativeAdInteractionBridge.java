/*
 * Forwards numbered calls that arrive through the Bridge interface to a
 * TTNativeAd.AdInteractionListener. Code 141101 reports a click, 141102 a creative click and
 * 141103 an ad show. Each forwarded call wraps the ad's Bridge in a new NativeAdWrapper.
 */
package com.bytedance.sdk.openadsdk.nativead.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.wrapper.bridge.ad.NativeAdWrapper;

import app.bridge.proto.common.values.defaults.BridgeCallback;

/**
 * @Description toB代码位Bridge透传接口实现类
 * 原生广告交互监听
 */

public class NativeAdInteractionBridge implements Bridge {

    private final TTNativeAd.AdInteractionListener listener;
    /**
     * Returned by values(). The call method's parameter of the same name shadows this field and
     * carries only the arguments of a single call.
     */
    private ValueSet valueSet;


    public NativeAdInteractionBridge(TTNativeAd.AdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = BridgeCallback.DEFAULT_VALUE_SET;
    }

    @Override
        public <T> T call(int method, ValueSet valueSet, Class<T> callback) {
        // Without a listener, every call returns null and nothing is forwarded.
        if (this.listener == null) return null;

        T result = null;
        // For both click codes, slot 0 holds the View and slot 1 the ad's Bridge. For 141103, the
        // Bridge sits in slot 0. Unknown codes are ignored.
        switch (method) {
            case 141101:
                View object = valueSet.objectValue(0, View.class);
                NativeAdWrapper adWrapper = new NativeAdWrapper(valueSet.objectValue(1, Bridge.class));
                listener.onAdClicked(object, adWrapper);
                break;
            case 141102:
                object = valueSet.objectValue(0, View.class);
                adWrapper = new NativeAdWrapper(valueSet.objectValue(1, Bridge.class));
                listener.onAdCreativeClick(object, adWrapper);
                break;
            case 141103:
                adWrapper = new NativeAdWrapper(valueSet.objectValue(0, Bridge.class));
                listener.onAdShow(adWrapper);
                break;

        }
        // Always null, since no case assigns a result.
        return result;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
