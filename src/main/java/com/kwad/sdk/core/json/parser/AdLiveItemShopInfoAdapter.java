/*
 * Converts a WebCardRegisterLiveShopListener.AdLiveItemShopInfo, one status int and three strings,
 * to and from JSON through the JsonConverter interface. parseJson reads the fields with optInt and
 * optString and maps the text "null" to "". toJson writes only a nonzero status and non-empty
 * strings. Keys come from decoder calls made at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdLiveItemShopInfoAdapter implements JsonConverter {
    /**
     * A null object leaves the model unchanged. A missing status becomes 0 and a missing string
     * becomes "".
     */
    private static void parseLiveShopInfo(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adLiveItemShopInfo.status = jsonObject.optInt(StringDecoder.decodeString(
                new byte[]{}, 92));
        adLiveItemShopInfo.title = jsonObject.optString(StringDecoder.decodeString(
                new byte[]{}, 219));
        // Converts the "null" text that optString gives for a JSON null into "". The same rule is
        // applied to url and price below.
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = jsonObject.optString(
                Base64Decryptor.decodeString(
                        new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        adLiveItemShopInfo.price = jsonObject.optString(
                Base64Decryptor.decodeString(
                        new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    /**
     * Uses the passed object when it is not null, otherwise a new one, and returns it filled.
     */
    private static JSONObject toJsonLiveShopInfo(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero status writes no key, which is also the value the parser gives when the key is
        // missing.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 1),
                    adLiveItemShopInfo.status);
        }
        String title = adLiveItemShopInfo.title;
        // Null and empty strings are skipped, so a field cleared from "null" by the parser is not
        // written back.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 2), adLiveItemShopInfo.title);
        }
        String url = adLiveItemShopInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                            new byte[]{}, 207),
                    adLiveItemShopInfo.url);
        }
        String price = adLiveItemShopInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 176), adLiveItemShopInfo.price);
        }
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException if the model is another JsonModel type.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseLiveShopInfo((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jsonObject);
    }

    /**
     * Same cast rule as parseJson; returns the object passed in, or a new one when that was null.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonLiveShopInfo((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jsonObject);
    }
}
