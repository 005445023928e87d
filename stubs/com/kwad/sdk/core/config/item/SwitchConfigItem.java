// Stand-in for the Kuaishou SDK's SwitchConfigItem: an on/off config switch, off by default.
package com.kwad.sdk.core.config.item;

public class SwitchConfigItem extends ConfigItem<Boolean> {
    public SwitchConfigItem(String key) {
        super(key, false);
    }
}
