/*
 * Maps the url and packageName strings of an AppLinkHandler.AppLink to and from a JSONObject,
 * looking up each key through a decodeString call. parseJson and toJson cast the generic JsonModel
 * to AppLink, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewInfoParser implements JsonConverter {
    private static void fromJson(com.kwad.components.core.webview.bridge.AppLinkHandler.AppLink appLink, JSONObject json) {
        // A null object leaves both fields as they were rather than clearing them.
        if (json == null) {
            return;
        }
        // optString yields "null" for a JSON null; such values are stored as empty
        appLink.url = json.optString(StringDecoder.decodeString(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(appLink.url)) {
            appLink.url = "";
        }
        appLink.packageName = json.optString(StringDecoder.decodeString(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(appLink.packageName)) {
            appLink.packageName = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.bridge.AppLinkHandler.AppLink appLink, JSONObject json) {
        // With a null target a fresh object is built; otherwise the entries are added to the
        // caller's object, which is returned.
        if (json == null) {
            json = new JSONObject();
        }
        String url = appLink.url;
        // Null and empty strings are skipped, so an AppLink whose url was read from a JSON null as
        // "" writes no url entry.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 100), appLink.url);
        }
        String packageName = appLink.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 101), appLink.packageName);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.bridge.AppLinkHandler.AppLink) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.bridge.AppLinkHandler.AppLink) jsonModel, json);
    }
}
