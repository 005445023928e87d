// Stand-in for the Kuaishou SDK's config item base: a config key and the value it holds (its default until the SDK's config sets it).
package com.kwad.sdk.core.config.item;

public abstract class ConfigItem<T> {
    private final String key;
    private final T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.value = defaultValue;
    }

    public T getValue() {
        return value;
    }
}
