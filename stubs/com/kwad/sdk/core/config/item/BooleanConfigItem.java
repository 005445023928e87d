// Stand-in for the Kuaishou SDK's BooleanConfigItem: a boolean config value.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
