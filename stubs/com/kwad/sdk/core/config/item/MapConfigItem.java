// Stand-in for the Kuaishou SDK's MapConfigItem: a JSON config block.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class MapConfigItem extends ConfigItem<JSONObject> {
    public MapConfigItem() {
        super(null, new JSONObject());
    }
}
