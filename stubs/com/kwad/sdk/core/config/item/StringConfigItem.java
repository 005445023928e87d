// Stand-in for the Kuaishou SDK's StringConfigItem: a string config value.
package com.kwad.sdk.core.config.item;

public class StringConfigItem extends ConfigItem<String> {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
