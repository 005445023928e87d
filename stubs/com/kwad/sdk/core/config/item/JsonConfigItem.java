// Stand-in for the Kuaishou SDK's JsonConfigItem: a config block parsed into two int values.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParseable;

public class JsonConfigItem extends ConfigItem<JsonConfigItem.ConfigItemValues> {
    public JsonConfigItem(String key) {
        super(key, new ConfigItemValues());
    }

    public static class ConfigItemValues extends JsonParseable {
        public int primaryValue;
        public int secondaryValue;
    }
}
