/*
 * Maps a CommercialInfo model to and from a JSONObject through the JsonConverter interface.
 * parseJson casts the model and fills its four string fields from the object, and toJson writes
 * them back. Each JSON key comes from a decode call made at the time of access, not from a
 * literal. Reading turns a missing key into an empty string, and writing leaves out any field that
 * is null or empty, so an empty field stays empty through a write-then-read cycle.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class CommercialInfoConverter2 implements JsonConverter {
    private static void parseCommercialInfo(CommercialInfo commercialInfo, JSONObject json) {
        // A null source returns at once and leaves every field of the model as it was; nothing is
        // reset.
        if (json == null) {
            return;
        }
        commercialInfo.url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 43));
        // optString yields the text "null" when the key holds JSON null. This check maps that
        // text, and a literal "null" string too, to empty, so callers see only one form for an
        // absent value.
        if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
            commercialInfo.url = "";
        }
        commercialInfo.appId = json.optString(StringDecoder.decodeString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(commercialInfo.appId)) {
            commercialInfo.appId = "";
        }
        commercialInfo.name = json.optString(Base64Decryptor.decodeString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(commercialInfo.name)) {
            commercialInfo.name = "";
        }
        commercialInfo.source = json.optString(StringDecoder.decodeString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(commercialInfo.source)) {
            commercialInfo.source = "";
        }
    }

    private static JSONObject buildCommercialInfo(CommercialInfo commercialInfo, JSONObject json) {
        // With no target object a fresh one is made. Otherwise the fields are added into the
        // caller's object, and that same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        String url = commercialInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 111), commercialInfo.url);
        }
        String appId = commercialInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 206), commercialInfo.appId);
        }
        String name = commercialInfo.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 37), commercialInfo.name);
        }
        String source = commercialInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 24), commercialInfo.source);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseCommercialInfo((CommercialInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildCommercialInfo((CommercialInfo) jsonModel, json);
    }
}
