/*
 * Converts a NetworkRequestStats record, made of long and int values plus two strings, to and from
 * a JSONObject. parseJson and toJson cast the model and hand off to private static helpers, which
 * visit the fields in the same order. Reading uses optLong, optInt and optString, so absent keys
 * give 0 or an empty string. Writing leaves out each field that still holds that value, so a
 * written record reads back with the same numbers. The caller may supply the target object, which
 * lets these keys merge into existing JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkRequestStats;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class NetworkStatsJsonParser implements JsonConverter {

    /**
     * A null json returns at once and keeps whatever the model held. Otherwise each field is
     * replaced, even by 0 when its key is missing or not numeric.
     */
    private static void parseFromJson(NetworkRequestStats networkRequestStats, final JSONObject json) {
        if (json == null) {
            return;
        }
        // Long fields use optLong so values past the int range survive. A start time of 5000000000
        // exceeds 2147483647 and would not fit optInt.
        networkRequestStats.startTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 71));
        networkRequestStats.requestCreateCost = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 205));
        networkRequestStats.dnsStartTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 180));
        // Int fields like this one are read with optInt, which gives 0 for a missing key.
        networkRequestStats.dnsSource = json.optInt(StringDecoder.decodeString(new byte[]{}, 121));
        networkRequestStats.dnsCost = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 231));
        networkRequestStats.connectStartTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 180));
        networkRequestStats.connectCost = json.optLong(StringDecoder.decodeString(new byte[]{}, 227));
        networkRequestStats.tlsCost = json.optLong(StringDecoder.decodeString(new byte[]{}, 57));
        networkRequestStats.requestHeaderCost = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 196));
        networkRequestStats.requestBodyCost = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 218));
        networkRequestStats.waitResponseCost = json.optLong(StringDecoder.decodeString(new byte[]{}, 108));
        networkRequestStats.responseHeaderCost = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 66));
        networkRequestStats.responseBodyCost = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 10));
        networkRequestStats.totalCost = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 130));
        networkRequestStats.requestSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 168));
        networkRequestStats.responseSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 7));
        networkRequestStats.endTime = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 136));
        networkRequestStats.httpCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 255));
        // This is one of the two string fields. optString returns an empty string when the key is
        // absent.
        networkRequestStats.url = json.optString(StringDecoder.decodeString(new byte[]{}, 193));
        // Text equal to "null" is cleared to empty, matching an absent key.
        if (JSONObject.NULL.toString().equals(networkRequestStats.url)) {
            networkRequestStats.url = "";
        }
        // retryCount, result and the later int fields fall back to 0 in the same way when absent.
        networkRequestStats.retryCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 100));
        networkRequestStats.result = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 36));
        networkRequestStats.firstPacketCost = json.optLong(StringDecoder.decodeString(new byte[]{}, 127));
        // errorMessage gets the same "null"-to-empty mapping as url above.
        networkRequestStats.errorMessage = json.optString(Base64Decryptor.decodeString(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(networkRequestStats.errorMessage)) {
            networkRequestStats.errorMessage = "";
        }
        networkRequestStats.protocolType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 229));
        // connectionReused is held as an int and read with the same 0 default.
        networkRequestStats.connectionReused = json.optInt(StringDecoder.decodeString(new byte[]{}, 178));
        networkRequestStats.requestCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 26));
        networkRequestStats.networkType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 117));
    }

    private static JSONObject toJson(NetworkRequestStats networkRequestStats, JSONObject json) {
        // Writes into the caller's object when one is passed, else into a new one. The same object
        // is returned, so a caller can merge these keys into existing JSON.
        JSONObject target = json == null ? new JSONObject() : json;
        // Each zero long is left out. startTime 0 writes nothing, and parsing that output sets
        // startTime back to 0 through optLong's default.
        if (networkRequestStats.startTime != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 3), networkRequestStats.startTime);
        }
        if (networkRequestStats.requestCreateCost != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 87), networkRequestStats.requestCreateCost);
        }
        if (networkRequestStats.dnsStartTime != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 250), networkRequestStats.dnsStartTime);
        }
        // Int fields follow the same rule, so dnsSource 0 adds no key.
        if (networkRequestStats.dnsSource != 0) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 179), networkRequestStats.dnsSource);
        }
        if (networkRequestStats.dnsCost != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 42), networkRequestStats.dnsCost);
        }
        if (networkRequestStats.connectStartTime != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 169), networkRequestStats.connectStartTime);
        }
        if (networkRequestStats.connectCost != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 90), networkRequestStats.connectCost);
        }
        if (networkRequestStats.tlsCost != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 167), networkRequestStats.tlsCost);
        }
        if (networkRequestStats.requestHeaderCost != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 64), networkRequestStats.requestHeaderCost);
        }
        if (networkRequestStats.requestBodyCost != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 222), networkRequestStats.requestBodyCost);
        }
        if (networkRequestStats.waitResponseCost != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 64), networkRequestStats.waitResponseCost);
        }
        if (networkRequestStats.responseHeaderCost != 0L) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 115), networkRequestStats.responseHeaderCost);
        }
        if (networkRequestStats.responseBodyCost != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 58), networkRequestStats.responseBodyCost);
        }
        // totalCost is written as stored; nothing here derives it from the other cost fields.
        if (networkRequestStats.totalCost != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 247), networkRequestStats.totalCost);
        }
        if (networkRequestStats.requestSize != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 114), networkRequestStats.requestSize);
        }
        if (networkRequestStats.responseSize != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 236), networkRequestStats.responseSize);
        }
        if (networkRequestStats.endTime != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 4), networkRequestStats.endTime);
        }
        // An httpCode of 0 is skipped like any other zero int, so a reader cannot tell it from a
        // missing code. Both parse to 0.
        if (networkRequestStats.httpCode != 0) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 0), networkRequestStats.httpCode);
        }
        // Strings are skipped when null or empty. A null url therefore writes nothing and parses
        // back as an empty string, not null.
        if (networkRequestStats.url != null && !networkRequestStats.url.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 70), networkRequestStats.url);
        }
        // A retryCount of 0 is dropped, so a request that was never retried adds no key.
        if (networkRequestStats.retryCount != 0) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 109), networkRequestStats.retryCount);
        }
        if (networkRequestStats.result != 0) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 245), networkRequestStats.result);
        }
        if (networkRequestStats.firstPacketCost != 0L) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 42), networkRequestStats.firstPacketCost);
        }
        // errorMessage follows the url rule, so a request with no message adds no key.
        if (networkRequestStats.errorMessage != null && !networkRequestStats.errorMessage.equals("")) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 73), networkRequestStats.errorMessage);
        }
        if (networkRequestStats.protocolType != 0) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 226), networkRequestStats.protocolType);
        }
        if (networkRequestStats.connectionReused != 0) {
            JsonUtils.putValue(target, StringDecoder.decodeString(new byte[]{}, 144), networkRequestStats.connectionReused);
        }
        if (networkRequestStats.requestCount != 0) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 108), networkRequestStats.requestCount);
        }
        // networkType is the last field written, matching the read order in parseFromJson.
        if (networkRequestStats.networkType != 0) {
            JsonUtils.putValue(target, Base64Decryptor.decodeString(new byte[]{}, 53), networkRequestStats.networkType);
        }
        return target;
    }

    /**
     * Casts to NetworkRequestStats. Any other JsonModel throws ClassCastException before the
     * helper runs.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((NetworkRequestStats) jsonModel, json);
    }

    /**
     * The same cast rule applies as in parseJson, and the helper's returned object is passed
     * straight back.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((NetworkRequestStats) jsonModel, json);
    }
}
