// Stand-in for the Kuaishou SDK's FloatConfigItem: a float config value.
package com.kwad.sdk.core.config.item;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }
}
