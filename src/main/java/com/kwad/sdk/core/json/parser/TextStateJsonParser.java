/*
 * Maps a TextState model's text field to and from a JSONObject. parseJson and toJson cast the
 * model and delegate to two stateless static helpers, so passing any other JsonModel fails with a
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TextStateHandler.TextState;
import com.kwad.sdk.utils.JsonUtils;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TextStateJsonParser implements com.kwad.sdk.core.JsonConverter {
    private static void readFromJson(TextState textState, JSONObject json) {
        if (json == null) {
            return;
        }
        textState.text = json.optString(Base64Decryptor.decodeString(new byte[]{}, 54));
        // optString gives "" for a missing key, while a JSON null comes back as the text "null";
        // both end as "" here.
        if (JSONObject.NULL.toString().equals(textState.text)) {
            textState.text = "";
        }
    }

    private static JSONObject writeToJson(TextState textState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = textState.text;
        // Null or empty text is left out, so reading the result back gives "" again.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 184), textState.text);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        readFromJson((TextState) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeToJson((TextState) jsonModel, json);
    }
}
