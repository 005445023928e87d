/*
 * Forwards Bridge calls to an ExpressAdInteractionListener. Each integer event code passed to call
 * selects one listener method, and its arguments are taken from the ValueSet by position. values
 * hands back the default ValueSet chosen at construction.
 */
package com.bytedance.sdk.openadsdk.api.bridge.express.listener;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.bridge.proto.value.set.defaults.ValueSetConstants;

public class ExpressAdInteractionBridge implements Bridge {
    private final TTNativeExpressAd.ExpressAdInteractionListener listener;
    private ValueSet bridgeValues;

    /**
     * The listener may be null, in which case every call returns at once without effect.
     */
    public ExpressAdInteractionBridge(TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        this.listener = expressAdInteractionListener;
        this.bridgeValues = ValueSetConstants.DEFAULT_VALUES;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        switch (i) {
            case 151101:
                this.listener.onAdClicked(valueSet.objectValue(0, View.class), valueSet.intValue(1));
                break;
            case 151102:
                this.listener.onAdShow(valueSet.objectValue(0, View.class), valueSet.intValue(1));
                break;
            case 151103:
                this.listener.onRenderFail(valueSet.objectValue(0, View.class), valueSet.objectValue(1, String.class), valueSet.intValue(2));
                break;
            case 151104:
                this.listener.onRenderSuccess(valueSet.objectValue(0, View.class), valueSet.floatValue(1), valueSet.floatValue(2));
                break;
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.bridgeValues;
    }
}
