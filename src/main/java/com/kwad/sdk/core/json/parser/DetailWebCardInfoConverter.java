/*
 * Serialises AdStyleInfo.PlayDetailInfo.DetailWebCardInfo, a mix of int, long and string fields,
 * to and from a JSONObject. parseJson assigns all eight fields, so absent keys reset them to 0 or
 * "". toJson adds only non-zero numbers and non-empty strings to the target object. Because the
 * defaults match, a model parsed from toJson's output has the same field values. The two public
 * methods are thin casts over the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class DetailWebCardInfoConverter implements JsonConverter {
    /**
     * A null object is ignored and the model is left as it was.
     */
    private static void fillFromJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject object) {
        if (object != null) {
            detailWebCardInfo.style = object.optInt(StringDecoder.decodeString(new byte[]{}, 190));
            detailWebCardInfo.maxTimeOut = object.optLong(Base64Decryptor.decodeString(new byte[]{}, 254));
            // typeLandscape and typePortrait are read with optLong, so a non-numeric value becomes
            // 0 rather than failing.
            detailWebCardInfo.typeLandscape = object.optLong(StringDecoder.decodeString(new byte[]{}, 29));
            detailWebCardInfo.typePortrait = object.optLong(StringDecoder.decodeString(new byte[]{}, 216));
            detailWebCardInfo.cardUrl = object.optString(Base64Decryptor.decodeString(new byte[]{}, 236));
            // A JSON null in cardUrl or cardData comes back as the text "null" and is cleared to
            // "".
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
                detailWebCardInfo.cardUrl = "";
            }
            detailWebCardInfo.cardData = object.optString(Base64Decryptor.decodeString(new byte[]{}, 153));
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
                detailWebCardInfo.cardData = "";
            }
            detailWebCardInfo.cardShowTime = object.optLong(StringDecoder.decodeString(new byte[]{}, 70));
            // cardType uses optInt while cardShowTime uses optLong, and toJson writes each with
            // the same type.
            detailWebCardInfo.cardType = object.optInt(Base64Decryptor.decodeString(new byte[]{}, 200));
        }
    }

    /**
     * Adds keys to the supplied object, or to a new one if null is given, and returns it.
     */
    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero. For example, style 0 with maxTimeOut
        // 5000 yields just the maxTimeOut key among these two.
        if (detailWebCardInfo.style != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 107), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 212), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 66), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 249), detailWebCardInfo.typePortrait);
        }
        // Card URL and data strings are dropped when null or empty, and parsing restores them as
        // "".
        if (!(detailWebCardInfo.cardUrl == null || detailWebCardInfo.cardUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 248), detailWebCardInfo.cardUrl);
        }
        if (!(detailWebCardInfo.cardData == null || detailWebCardInfo.cardData.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 129), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{}, 172), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 80), detailWebCardInfo.cardType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        // The cast requires a DetailWebCardInfo; any other JsonModel throws ClassCastException.
        fillFromJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, object);
    }
}
