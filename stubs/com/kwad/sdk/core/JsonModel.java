// Stand-in for the Kuaishou SDK's JSON model interface: a model that reads and writes itself as JSON.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
