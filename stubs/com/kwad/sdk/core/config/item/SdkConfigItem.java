// Stand-in for the Kuaishou SDK's SdkConfigItem: a JSON config block.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class SdkConfigItem extends ConfigItem<JSONObject> {
    public SdkConfigItem() {
        super(null, new JSONObject());
    }
}
