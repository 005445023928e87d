/*
 * Copies a KGeoInfo, two double coordinates plus integer range and rate, between the model and a
 * JSONObject for the JsonConverter interface. The public methods cast the model and delegate to
 * private static helpers. The writer skips any field equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class KGeoInfoJsonParser implements JsonConverter {
    private static void readFromJson(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        // A null object leaves the existing coordinates in place.
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN when a key is absent. So a latitude or longitude of exactly 0.0,
        // which the writer omits, reads back as NaN rather than 0.0.
        kGeoInfo.latitude = jSONObject.optDouble(Base64Decryptor.decodeString(new byte[]{}, 242));
        kGeoInfo.longitude = jSONObject.optDouble(Base64Decryptor.decodeString(new byte[]{}, 218));
        // The integer fields default to 0 through optInt, which matches the writer leaving zeros
        // out.
        kGeoInfo.range = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 179));
        kGeoInfo.rate = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 175));
    }

    /**
     * Fields are added to the given object, or to a new one when it is null, and that object is
     * returned.
     */
    private static JSONObject writeToJson(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both coordinates are compared with 0.0 separately. For example, latitude 0.0 with
        // longitude 12.5 writes only the longitude entry.
        if (kGeoInfo.latitude != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 92), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 91), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 80), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 189), kGeoInfo.rate);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException for a model that is not a KGeoInfo.
        readFromJson((KGeoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((KGeoInfo) jsonModel, jSONObject);
    }
}
