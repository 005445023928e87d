// Stand-in for the Pangle SDK's base of app-side listeners that hand events on to the SDK side's listener.
package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.EventListener;

import app.bridge.proto.values.builder.impl.AdPlugin;

public abstract class ApiEventBase {
    protected EventListener eventListener;

    protected boolean hasNoListener() {
        return eventListener == null;
    }

    protected void sendEvent(int id) {
        sendEvent(id, null);
    }

    protected void sendEvent(int id, AdPlugin result) {
        if (eventListener != null) {
            eventListener.onEvent(id, result);
        }
    }
}
