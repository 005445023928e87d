// Stand-in for the Kuaishou SDK's ListConfigItem: a string-list config value.
package com.kwad.sdk.core.config.item;

import java.util.List;

public class ListConfigItem extends ConfigItem<List<String>> {
    public ListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }
}
