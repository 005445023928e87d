/*
 * Converts AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo between a model and a JSONObject. It
 * covers two long values, three description or URL strings and one int style. parseJson overwrites
 * every field from the object, using 0 or "" for missing keys, and toJson writes only the fields
 * that differ from those defaults. The public methods cast the JsonModel and call the private
 * static helpers, which share no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DetailTopToolBarInfoConverter implements JsonConverter {
    /**
     * Nothing is read when object is null, and the model keeps its current values.
     */
    private static void fillFromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject object) {
        if (object != null) {
            // optLong returns 0L for a missing key, matching the zero test toJson uses to skip the
            // field.
            detailTopToolBarInfo.callButtonShowTime = object.optLong(StringDecoder.decodeString(new byte[]{}, 121));
            detailTopToolBarInfo.callButtonDescription = object.optString(Base64Decryptor.decodeString(new byte[]{}, 183));
            // optString returns "null" for a JSON null, so that text is replaced with "" to keep
            // it from showing as a literal word.
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
                detailTopToolBarInfo.callButtonDescription = "";
            }
            detailTopToolBarInfo.rewardIconUrl = object.optString(Base64Decryptor.decodeString(new byte[]{}, 238));
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
                detailTopToolBarInfo.rewardIconUrl = "";
            }
            detailTopToolBarInfo.rewardCallDescription = object.optString(StringDecoder.decodeString(new byte[]{}, 147));
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
                detailTopToolBarInfo.rewardCallDescription = "";
            }
            // style is read as an int but maxTimeOut as a long, and toJson keeps the same types
            // when writing them back.
            detailTopToolBarInfo.style = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 240));
            detailTopToolBarInfo.maxTimeOut = object.optLong(StringDecoder.decodeString(new byte[]{}, 219));
        }
    }

    /**
     * The result is the passed object when non-null, so callers can merge these keys into an
     * existing JSON structure.
     */
    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The long fields are compared with 0 like the ints, so a show time or timeout of exactly
        // 0 is never emitted.
        if (detailTopToolBarInfo.callButtonShowTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 236), detailTopToolBarInfo.callButtonShowTime);
        }
        // Null and "" strings are both omitted. Either one parses back as "".
        if (!(detailTopToolBarInfo.callButtonDescription == null || detailTopToolBarInfo.callButtonDescription.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 109), detailTopToolBarInfo.callButtonDescription);
        }
        if (!(detailTopToolBarInfo.rewardIconUrl == null || detailTopToolBarInfo.rewardIconUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 34), detailTopToolBarInfo.rewardIconUrl);
        }
        if (!(detailTopToolBarInfo.rewardCallDescription == null || detailTopToolBarInfo.rewardCallDescription.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 7), detailTopToolBarInfo.rewardCallDescription);
        }
        if (detailTopToolBarInfo.style != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 60), detailTopToolBarInfo.style);
        }
        if (detailTopToolBarInfo.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 245), detailTopToolBarInfo.maxTimeOut);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // Any JsonModel that is not a DetailTopToolBarInfo makes this cast throw
        // ClassCastException.
        fillFromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, object);
    }
}
