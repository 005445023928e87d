// Stand-in for the Kuaishou SDK's DoubleConfigItem: a double config value.
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, double defaultValue) {
        super(key, defaultValue);
    }
}
