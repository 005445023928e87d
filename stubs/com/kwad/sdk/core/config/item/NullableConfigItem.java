// Stand-in for the Kuaishou SDK's NullableConfigItem: a string config value that may be null.
package com.kwad.sdk.core.config.item;

public class NullableConfigItem extends ConfigItem<String> {
    public NullableConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public NullableConfigItem(String key, String defaultValue, boolean encrypted) {
        this(key, defaultValue);
    }
}
