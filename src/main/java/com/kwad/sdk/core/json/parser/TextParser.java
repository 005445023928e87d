/*
 * Converts TextInfo, a single string, to and from JSON. The public methods cast the model and pass
 * it to readFields or writeFields. A missing or JSON null value reads as "", and a null or empty
 * text is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.player.TextInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TextParser implements JsonConverter {

    private static void readFields(TextInfo textInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        textInfo.text = json.optString(StringDecoder.decodeString(new byte[]{}, 58));
        // optString turns a JSON null into the four-letter text "null". This check clears it,
        // along with any literal "null" string.
        if (JSONObject.NULL.toString().equals(textInfo.text)) {
            textInfo.text = "";
        }
    }

    private static JSONObject writeFields(TextInfo textInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String text = textInfo.text;
        // Skipping null and "" means an empty TextInfo gives an object with no entries.
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 4), textInfo.text);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((TextInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((TextInfo) jsonModel, json);
    }
}
