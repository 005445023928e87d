/*
 * Turns Bridge calls into ExpressVideoAdListener callbacks. call maps each integer event code to
 * one video playback callback and reads any arguments by index from the ValueSet. values returns
 * the default set stored by the constructor.
 */
package com.bytedance.sdk.openadsdk.api.bridge.express.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.bridge.proto.value.set.defaults.ValueSetConstants;

public class ExpressVideoAdBridge implements Bridge {
    private final TTNativeExpressAd.ExpressVideoAdListener listener;
    private ValueSet bridgeValues;

    /**
     * A null listener is allowed and makes call a no-op.
     */
    public ExpressVideoAdBridge(TTNativeExpressAd.ExpressVideoAdListener expressVideoAdListener) {
        this.listener = expressVideoAdListener;
        this.bridgeValues = ValueSetConstants.DEFAULT_VALUES;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        switch (i) {
            case 152101:
                this.listener.onVideoLoad();
                break;
            case 152102:
                this.listener.onVideoError(valueSet.intValue(0), valueSet.intValue(1));
                break;
            case 152103:
                this.listener.onVideoAdStartPlay();
                break;
            case 152104:
                this.listener.onVideoAdPaused();
                break;
            case 152105:
                this.listener.onVideoAdContinuePlay();
                break;
            case 152106:
                this.listener.onProgressUpdate(valueSet.longValue(0), valueSet.longValue(1));
                break;
            case 152107:
                this.listener.onVideoAdComplete();
                break;
            case 152108:
                this.listener.onClickRetry();
                break;
        }
        return null;
    }

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public ValueSet values() {
        return this.bridgeValues;
    }
}
