// Stand-in for the Pangle SDK's value-set builder: values put under numbered keys, built into a ValueSet over a copy.
package app.bridge.proto.values.builder.impl;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public final class BridgeCallback {
    public final Map<Integer, Object> valueMap = new HashMap<>();

    public static BridgeCallback create() {
        return new BridgeCallback();
    }

    public BridgeCallback putInt(int key, int value) {
        valueMap.put(key, value);
        return this;
    }

    public BridgeCallback putLong(int key, long value) {
        valueMap.put(key, value);
        return this;
    }

    public BridgeCallback putBoolean(int key, boolean value) {
        valueMap.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> values = new HashMap<>(valueMap);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = values.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }

            @Override
            public int intValue(int key) {
                Object value = values.get(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public long longValue(int key) {
                Object value = values.get(key);
                return value instanceof Number ? ((Number) value).longValue() : 0L;
            }

            @Override
            public float floatValue(int key) {
                Object value = values.get(key);
                return value instanceof Number ? ((Number) value).floatValue() : 0f;
            }

            @Override
            public boolean booleanValue(int key) {
                return Boolean.TRUE.equals(values.get(key));
            }

            @Override
            public String stringValue(int key) {
                Object value = values.get(key);
                return value instanceof String ? (String) value : null;
            }
        };
    }
}
