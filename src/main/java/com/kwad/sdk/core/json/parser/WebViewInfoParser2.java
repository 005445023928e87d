/*
 * Converts a WebViewInfo's title, url, code and desc to and from a JSONObject, with parseJson and
 * toJson casting the model and delegating to a and b. Reading sets missing strings to "" and a
 * missing code to 0. Writing leaves out every field at one of those defaults, so the output holds
 * only the fields that are set.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebViewInfoParser2 implements com.kwad.sdk.core.JsonConverter
{
    /**
     * Leaves every field untouched when the JSON is null; otherwise all four fields are
     * overwritten, even when their keys are absent.
     */
    private static void a(WebViewInfo webViewInfo2, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        webViewInfo2.title = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(webViewInfo2.title))
        {
            webViewInfo2.title = "";
        }
        webViewInfo2.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(webViewInfo2.url))
        {
            webViewInfo2.url = "";
        }
        // optInt gives 0 for a missing or non-numeric code and truncates a fractional number, so
        // 2.7 becomes 2.
        webViewInfo2.code = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 64));
        webViewInfo2.desc = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(webViewInfo2.desc))
        {
            webViewInfo2.desc = "";
        }
    }

    /**
     * Adds keys to the given object, or to a new one when it is null, and returns that object.
     */
    private static JSONObject b(WebViewInfo webViewInfo2, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        if (webViewInfo2.title != null && !webViewInfo2.title.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 169), webViewInfo2.title);
        }
        if (webViewInfo2.url != null && !webViewInfo2.url.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 118), webViewInfo2.url);
        }
        // A code of 0 is not written, so once serialized it looks the same as no code at all.
        if (webViewInfo2.code != 0)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 77), webViewInfo2.code);
        }
        if (webViewInfo2.desc != null && !webViewInfo2.desc.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 136), webViewInfo2.desc);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((WebViewInfo)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((WebViewInfo)object, jsonobject);
    }
}
