// Stand-in for the Pangle SDK's event result: success flag, code, message, values and an extra object.
package app.bridge.proto.values.builder.impl;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdPlugin {
    public final boolean success;
    public final int code;
    public final String message;
    public final ValueSet values;
    public final Object extra;

    public AdPlugin(boolean success, int code, String message, ValueSet values, Object extra) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
        this.extra = extra;
    }
}
