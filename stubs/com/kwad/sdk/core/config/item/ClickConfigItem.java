// Stand-in for the Kuaishou SDK's ClickConfigItem: a JSON config block.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class ClickConfigItem extends ConfigItem<JSONObject> {
    public ClickConfigItem() {
        super(null, new JSONObject());
    }
}
