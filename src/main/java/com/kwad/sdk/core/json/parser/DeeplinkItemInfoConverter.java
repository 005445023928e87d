/*
 * Fills and serialises AdInfo.AdConversionInfo.DeeplinkItemInfo: two integer lists read from JSON
 * arrays plus one URL string. parseJson always rebuilds both lists before copying array elements
 * into them. toJson writes the two lists unconditionally but writes the URL only when it is
 * non-empty. The public methods only cast the model and forward it to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoConverter implements JsonConverter {
    private static void fillFromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject object) {
        if (object != null) {
            // A new list is assigned before the key is looked up. A missing array therefore leaves
            // an empty list rather than the previous contents or null.
            deeplinkItemInfo.sceneConf = new ArrayList<>();
            JSONArray sceneArray = object.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 132));
            // i is only used by the second loop below, which starts it from 0, while the first
            // loop counts with i2.
            int i = 0;
            if (sceneArray != null) {
                for (int i2 = 0; i2 < sceneArray.length(); i2++) {
                    // Each array element must be an Integer instance, or this cast throws
                    // ClassCastException and parsing stops partway.
                    deeplinkItemInfo.sceneConf.add((Integer) sceneArray.opt(i2));
                }
            }
            deeplinkItemInfo.areaConf = new ArrayList<>();
            JSONArray areaArray = object.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 231));
            if (areaArray != null) {
                while (i < areaArray.length()) {
                    deeplinkItemInfo.areaConf.add((Integer) areaArray.opt(i));
                    i++;
                }
            }
            deeplinkItemInfo.url = object.optString(Base64Decryptor.decodeString(new byte[]{}, 251));
            if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
                deeplinkItemInfo.url = "";
            }
        }
    }

    private static JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the url, both lists are passed to putValue without a null or empty check.
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 192), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 186), deeplinkItemInfo.areaConf);
        // An empty url is left out. On reading it back, optString supplies "" anyway.
        if (!(deeplinkItemInfo.url == null || deeplinkItemInfo.url.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 244), deeplinkItemInfo.url);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fillFromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, object);
    }
}
