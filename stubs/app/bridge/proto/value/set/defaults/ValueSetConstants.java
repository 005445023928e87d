// Stand-in for the Pangle SDK's empty value set that a listener bridge reports as its own values.
package app.bridge.proto.value.set.defaults;

import app.bridge.proto.values.builder.impl.BridgeCallback;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetConstants {
    public static final ValueSet DEFAULT_VALUES = BridgeCallback.create().build();
}
