/*
 * Converts an HttpDnsInfo.IpInfo, an ip string plus an integer weight, to and from JSON for the
 * JsonConverter interface. The public methods cast the model and delegate to private static
 * helpers. Reading fills both fields. Writing emits only a non-empty ip and a non-zero weight.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class HttpDnsIpInfoJsonParser implements JsonConverter {
    private static void readFromJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        ipInfo.ip = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 14));
        // optString turns a JSON null into the text "null", and this maps it to "". A real string
        // value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 159));
    }

    private static JSONObject writeToJson(HttpDnsInfo.IpInfo ipInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" both leave the key out. On the way back, optString supplies "" for the
        // missing key, so null does not survive a round trip.
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 12), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 94), ipInfo.weight);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((HttpDnsInfo.IpInfo) jsonModel, jSONObject);
    }
}
