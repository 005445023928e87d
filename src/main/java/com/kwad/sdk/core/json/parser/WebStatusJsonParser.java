/*
 * Carries a WebStatusState's single int status through a JSONObject for the converter interface;
 * both public methods cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebStatusHandler.WebStatusState;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class WebStatusJsonParser implements com.kwad.sdk.core.JsonConverter {
    private static void readFromJson(WebStatusState webStatusState, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-numeric status reads as 0 through optInt.
        webStatusState.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 247));
    }

    private static JSONObject writeToJson(WebStatusState webStatusState, JSONObject json) {
        // A null target is replaced by a new object, which is the one returned.
        if (json == null) {
            json = new JSONObject();
        }
        int status = webStatusState.status;
        // Status 0 is omitted, so a model with status 0 serializes to an empty object, or leaves
        // the given one unchanged.
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 90), status);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        readFromJson((WebStatusState) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebStatusState) jsonModel, json);
    }
}
