package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.visibility.VisibilityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VisibilityJsonParser implements JsonConverter {
    /**
     * Fills the entity from json.
     *
     * @param info    Target entity.
     * @param jsonObj Data source.
     */
    private static void fillParams(VisibilityInfo info, JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        info.visibility = jsonObj.optInt(Base64Decryptor.decrypt(new byte[]{}, 106));
    }

    /**
     * Packs the entity's non-zero values into json.
     *
     * @param info Source entity.
     * @param json Target json, created when null.
     * @return Json data.
     */
    private static JSONObject buildJson(VisibilityInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.visibility != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 197), info.visibility);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel entity, JSONObject json) {
        fillParams((VisibilityInfo) entity, json);
    }

    @Override
    public final JSONObject toJson(JsonModel entity, JSONObject json) {
        return buildJson((VisibilityInfo) entity, json);
    }
}
