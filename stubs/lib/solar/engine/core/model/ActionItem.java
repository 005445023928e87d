// Stand-in for the attribution SDK's in-app action: its name, value and properties.
package lib.solar.engine.core.model;

import org.json.JSONObject;

public class ActionItem {
    public final String actionName;
    public final String actionValue;
    public final JSONObject properties;

    public ActionItem(String actionName, String actionValue, JSONObject properties) {
        this.actionName = actionName;
        this.actionValue = actionValue;
        this.properties = properties;
    }
}
