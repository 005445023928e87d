// Stand-in for the Kuaishou SDK's ReminderConfigItem: a JSON config block.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class ReminderConfigItem extends ConfigItem<JSONObject> {
    public ReminderConfigItem() {
        super(null, new JSONObject());
    }
}
