/*
 * Converts CommercialTags to and from org.json objects, storing the tags, a list of strings, as a
 * JSON array. parseJson and toJson cast the JsonModel and delegate to private static helpers.
 * Reading does nothing on null input. Writing creates a JSONObject when none is given and puts the
 * tags list unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.commercial.model.CommercialEvent.CommercialTags;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialTagsParser implements JsonConverter {

    private static void readFields(CommercialTags target, JSONObject object) {
        if (object == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a present object with no array
        // key leaves tags empty rather than null.
        target.tags = new ArrayList<>();
        JSONArray tmpArray = object.optJSONArray(Base64Decryptor.decodeString(new byte[]{},
                250));
        if (tmpArray != null) {
            for (int i = 0; i < tmpArray.length(); i++) {
                // The cast throws ClassCastException for any element that is not a String. A JSON
                // null element comes back from opt as JSONObject.NULL and fails the same way.
                target.tags.add((String) tmpArray.opt(i));
            }
        }
    }

    private static JSONObject writeFields(CommercialTags target, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{},
                14),
                target.tags);
        return object;
    }

    @Override
    public final void parseJson(JsonModel target, JSONObject json) {
        readFields((CommercialTags) target, json);
    }

    @Override
    public final JSONObject toJson(JsonModel source, JSONObject object) {
        return writeFields((CommercialTags) source, object);
    }
}
