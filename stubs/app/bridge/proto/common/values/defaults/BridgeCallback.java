// Stand-in for the Pangle SDK's empty value set under the name the native and splash listener bridges import.
package app.bridge.proto.common.values.defaults;

import app.bridge.proto.value.set.defaults.ValueSetConstants;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class BridgeCallback {
    public static final ValueSet DEFAULT_VALUE_SET = ValueSetConstants.DEFAULT_VALUES;
}
