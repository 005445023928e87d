// Stand-in for the Pangle SDK's event listener on the SDK side: a numbered event with its result.
package com.bykv.vk.openvk.api.proto;

import app.bridge.proto.values.builder.impl.AdPlugin;

public interface EventListener {
    void onEvent(int id, AdPlugin result);
}
