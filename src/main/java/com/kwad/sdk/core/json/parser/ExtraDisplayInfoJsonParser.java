/*
 * Converts extra display info, whose only field is a list of expose tags, to and from JSON,
 * building each tag through ExposeTagInfo's own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.ExtraDisplayInfo} as JSON.
 */
public final class ExtraDisplayInfoJsonParser implements JsonConverter {
    private static void fromJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before the array is looked up, so earlier entries are discarded,
        // and a missing or non-array value leaves an empty list rather than null.
        extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
        JSONArray optJSONArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 19));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                // A tag is added for every index, even when the entry is not an object and
                // optJSONObject returns null; what that tag then holds is up to
                // ExposeTagInfo.parseJson.
                exposeTagInfo.parseJson(optJSONArray.optJSONObject(i));
                extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    private static JSONObject toJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the string fields in the other converters, the list is passed on without any null
        // or empty check.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 49), extraDisplayInfo.exposeTagInfoList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.ExtraDisplayInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.ExtraDisplayInfo) model, json);
    }
}
