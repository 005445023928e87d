// Stand-in for the Kuaishou SDK's ObjectConfigItem: a key/value config entry.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ObjectConfigItem extends ConfigItem<ObjectConfigItem.ConfigItemInfo> {
    public ObjectConfigItem() {
        super(null, new ConfigItemInfo());
    }

    public static class ConfigItemInfo extends JsonParseable {
        public String key;
        public String value;
    }
}
