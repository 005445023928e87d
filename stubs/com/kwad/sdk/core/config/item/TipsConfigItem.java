// Stand-in for the Kuaishou SDK's TipsConfigItem: a JSON config block.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class TipsConfigItem extends ConfigItem<JSONObject> {
    public TipsConfigItem() {
        super(null, new JSONObject());
    }
}
