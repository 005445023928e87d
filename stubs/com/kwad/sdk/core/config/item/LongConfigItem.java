// Stand-in for the Kuaishou SDK's LongConfigItem: a long config value.
package com.kwad.sdk.core.config.item;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key, long defaultValue) {
        super(key, defaultValue);
    }

    public LongConfigItem(String key) {
        this(key, 0L);
    }
}
