// Stand-in for the Pangle SDK's native ad around the SDK side's bridge: a plain ad with an empty slot.
package com.bytedance.sdk.openadsdk.wrapper.bridge.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdWrapper extends TTNativeAd {
    public NativeAdWrapper(Bridge bridge) {
        super(null, new AdSlot.Builder().build());
    }
}
