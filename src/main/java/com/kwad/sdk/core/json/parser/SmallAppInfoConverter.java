/*
 * Converts a SmallAppInfo model to and from a JSONObject through the generic JsonConverter
 * interface. parseJson and toJson cast the incoming JsonModel and hand it to a private parse or
 * build helper, which reads or writes one integer status and six string fields. Every JSON key is
 * produced at run time by a decoder call, and the parse and build paths each get their keys from
 * separate calls. Parsing fills the given model in place, and building adds entries to the
 * caller's object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SmallAppInfoConverter implements JsonConverter {
    /**
     * Overwrites every field from the JSON. A missing key gives optString's empty string or
     * optInt's 0, so earlier model values are not kept. A null object returns before touching the
     * model.
     */
    private static void parseSmallAppInfo(SmallAppInfo info, JSONObject json) {
        if (json == null)
            return;
        info.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 252));
        info.url = json.optString(StringDecoder.decodeString(new byte[]{}, 220));
        // optString returns the text of JSONObject.NULL for a JSON null value, so that text is
        // turned back into an empty string. A real string with the same text is also emptied.
        if (JSONObject.NULL.toString().equals(info.url))
            info.url = "";
        info.firstParam = json.optString(StringDecoder.decodeString(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(info.firstParam))
            info.firstParam = "";
        info.secondParam = json.optString(StringDecoder.decodeString(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(info.secondParam))
            info.secondParam = "";
        info.thirdParam = json.optString(Base64Decryptor.decodeString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(info.thirdParam))
            info.thirdParam = "";
        info.fourthParam = json.optString(StringDecoder.decodeString(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(info.fourthParam))
            info.fourthParam = "";
        info.fifthParam = json.optString(StringDecoder.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(info.fifthParam))
            info.fifthParam = "";
    }

    /**
     * Writes only non-default values: status is skipped at 0, and strings are skipped when null or
     * empty. An omitted key therefore stands for the same value parsing gives when the key is
     * absent. A null json gets a new object, which is returned.
     */
    private static JSONObject buildSmallAppInfo(SmallAppInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        if (info.status != 0)
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 87), info.status);
        if (info.url != null && !info.url.equals(""))
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 180), info.url);
        if (info.firstParam != null && !info.firstParam.equals(""))
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 190), info.firstParam);
        if (info.secondParam != null && !info.secondParam.equals(""))
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 246), info.secondParam);
        if (info.thirdParam != null && !info.thirdParam.equals(""))
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 54), info.thirdParam);
        if (info.fourthParam != null && !info.fourthParam.equals(""))
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 32), info.fourthParam);
        if (info.fifthParam != null && !info.fifthParam.equals(""))
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 237), info.fifthParam);
        return json;
    }

    /**
     * The cast throws ClassCastException if the model is not a SmallAppInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSmallAppInfo((SmallAppInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildSmallAppInfo((SmallAppInfo)model, json);
    }
}
