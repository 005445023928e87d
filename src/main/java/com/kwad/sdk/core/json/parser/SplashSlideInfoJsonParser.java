/*
 * Converts an AdMatrixInfo.SplashSlideInfo made of two strings, two ints and a nested
 * DownloadTexts model. Parsing reads the scalars with opt getters and clears the text "null" from
 * both strings. It also replaces downloadTexts with a new instance filled from the nested object.
 * Writing skips empty strings and zero ints but always hands downloadTexts to JsonUtils.putModel,
 * then returns the given or newly created JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SplashSlideInfoJsonParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashSlideInfo.title = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 65));
        // optString renders a JSON null as "null". This check and the one for subtitle turn that
        // text into an empty string so it is not kept as real text.
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        // style and convertDistance default to 0 when missing, which is the same value the writer
        // treats as absent.
        splashSlideInfo.style = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 21));
        splashSlideInfo.convertDistance = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 104));
        // The nested model is created before the key is looked up, so downloadTexts is never left
        // null after parsing a non-null object. When the key is absent, optJSONObject passes null
        // to the new instance.
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 115)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = splashSlideInfo.title;
        // Both null and "" are skipped. A title of "" is therefore not written, and reading it
        // back still gives "" through optString's default.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 115), splashSlideInfo.title);
        }
        String str2 = splashSlideInfo.subtitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 225), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 145), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 91), splashSlideInfo.convertDistance);
        }
        // No condition guards this put, so downloadTexts is handed over even when it is null.
        JsonUtils.putModel(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 80), splashSlideInfo.downloadTexts);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }
}
