// Stand-in for the Pangle SDK's splash ad around the SDK side's bridge: a plain splash ad with an empty slot.
package com.bytedance.sdk.openadsdk.wrapper.bridge.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdWrapper extends CSJSplashAd {
    public SplashAdWrapper(Bridge bridge) {
        super(null, new AdSlot.Builder().build());
    }
}
