/*
 * Maps a network record of three strings and two ints to and from JSON. After a non-null object is
 * read, the string fields are never null: optString gives "" for a missing key, and the text
 * "null" is replaced by "". The writer skips null or empty strings and zero ints, so the empty
 * values a read produces are not written back. parseJson and toJson cast the model and delegate to
 * these static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class NetworkInfoConverter implements JsonConverter {

    private static void readFromJson(NetworkInfo networkInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        networkInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 19));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(networkInfo.url)) {
            networkInfo.url = "";
        }
        networkInfo.host = json.optString(StringDecoder.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(networkInfo.host)) {
            networkInfo.host = "";
        }
        networkInfo.httpCode = json.optInt(StringDecoder.decode(new byte[]{}, 69));
        networkInfo.extraInfo = json.optString(Base64Decryptor.decrypt(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(networkInfo.extraInfo)) {
            networkInfo.extraInfo = "";
        }
        networkInfo.extraValue = json.optInt(StringDecoder.decode(new byte[]{}, 212));
    }

    private static JSONObject writeToJson(NetworkInfo networkInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = networkInfo.url;
        // Null is checked first so that equals is never called on a null reference, and "" is
        // skipped to match what optString returns for a missing key.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), networkInfo.url);
        }
        String host = networkInfo.host;
        if (host != null && !host.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decrypt(new byte[]{}, 171), networkInfo.host);
        }
        int httpCode = networkInfo.httpCode;
        // A zero code is omitted because a later optInt would read a missing key as 0 anyway.
        if (httpCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 134), httpCode);
        }
        String extraInfo = networkInfo.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), networkInfo.extraInfo);
        }
        int extraValue = networkInfo.extraValue;
        if (extraValue != 0) {
            // Only non-zero values reach the output.
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), extraValue);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((NetworkInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((NetworkInfo) jsonModel, json);
    }
}
