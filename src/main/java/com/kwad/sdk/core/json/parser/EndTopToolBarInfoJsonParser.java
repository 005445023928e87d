/*
 * Converts the end-screen top toolbar info, which holds two string fields, to and from JSON.
 * parseJson and toJson cast the model to the nested EndTopToolBarInfo type and delegate to the
 * static helpers of the same names, so a model of another type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.PlayEndInfo.EndTopToolBarInfo} as JSON.
 */
public final class EndTopToolBarInfoJsonParser implements JsonConverter {
    /**
     * With a null object nothing is read and both fields keep their earlier values; a missing key
     * sets a field to an empty string.
     */
    private static void fromJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = json.optString(StringDecoder.decodeString(new byte[]{}, 119));
        // optString yields "null" for a JSON null; keep an empty string instead
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 140));
        // A URL that is literally the text null is emptied here too, because optString's result
        // for it can't be told apart from a JSON null.
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it; each string
     * is written only when it is non-null and non-empty.
     */
    private static JSONObject toJson(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String callButtonDescription = endTopToolBarInfo.callButtonDescription;
        if (callButtonDescription != null && !callButtonDescription.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 189), endTopToolBarInfo.callButtonDescription);
        }
        String rewardIconUrl = endTopToolBarInfo.rewardIconUrl;
        if (rewardIconUrl != null && !rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 101), endTopToolBarInfo.rewardIconUrl);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) model, json);
    }
}
