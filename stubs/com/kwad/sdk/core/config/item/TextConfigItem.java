// Stand-in for the Kuaishou SDK's TextConfigItem: a text config value.
package com.kwad.sdk.core.config.item;

public class TextConfigItem extends ConfigItem<String> {
    public TextConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
