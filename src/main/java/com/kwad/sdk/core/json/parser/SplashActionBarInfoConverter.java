/*
 * Converts AdMatrixInfo.SplashActionBarInfo, a title plus a nested DownloadTexts model, to and
 * from JSON. The nested part is parsed by its own parseJson and written with JsonUtils.putModel,
 * so its keys are handled outside this converter.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashActionBarInfoConverter implements JsonConverter {
    /**
     * A null object returns early and leaves both fields as they were.
     */
    private static void parseSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo info, JSONObject json) {
        if (json == null)
            return;
        info.title = json.optString(StringDecoder.decodeString(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(info.title))
            info.title = "";
        // A new DownloadTexts replaces any earlier one on every parse, even when the nested key is
        // absent and optJSONObject returns null.
        info.downloadTexts = new AdMatrixInfo.DownloadTexts();
        info.downloadTexts.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 213)));
    }

    /**
     * The title is written only when it is non-empty, while the nested model is always passed to
     * putModel.
     */
    private static JSONObject buildSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        if (info.title != null && !info.title.equals(""))
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 192), info.title);
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 107), info.downloadTexts);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo)model, json);
    }
}
