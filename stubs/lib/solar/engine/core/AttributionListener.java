// Stand-in for the attribution SDK's attribution callback.
package lib.solar.engine.core;

import org.json.JSONObject;

public interface AttributionListener {
    void onFail(int code);

    void onSuccess(JSONObject attribution);
}
