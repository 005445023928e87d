/*
 * Converts a TachikomaViewState's state number and its enabled and active flags to and from a
 * JSONObject. The public converter methods cast the model and hand off to static helpers that keep
 * no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewState;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ViewStateJsonParser implements com.kwad.sdk.core.JsonConverter {
    private static void readFromJson(TachikomaViewState tachikomaViewState, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optBoolean give 0 and false for absent keys, the same defaults the writer
        // omits.
        tachikomaViewState.state = json.optInt(StringDecoder.decodeString(new byte[]{}, 27));
        tachikomaViewState.enabled = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 127));
        tachikomaViewState.active = json.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 234));
    }

    private static JSONObject writeToJson(TachikomaViewState tachikomaViewState, JSONObject json) {
        // With a null target a fresh JSONObject is built and returned; otherwise keys are added to
        // the caller's object.
        if (json == null) {
            json = new JSONObject();
        }
        int state = tachikomaViewState.state;
        if (state != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 116), state);
        }
        boolean enabled = tachikomaViewState.enabled;
        // Flags are written only when true, so a false flag leaves no key and reads back as false.
        if (enabled) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 113), enabled);
        }
        boolean active = tachikomaViewState.active;
        if (active) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 140), active);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        readFromJson((TachikomaViewState) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeToJson((TachikomaViewState) jsonModel, json);
    }
}
