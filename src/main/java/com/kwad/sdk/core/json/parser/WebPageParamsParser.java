/*
 * Converts the url, title and params strings of a WebPageParams to and from a JSONObject, with
 * parseJson and toJson casting the model and delegating to a and b. All three fields follow one
 * rule. Absent or JSON-null values read as "", and only non-empty strings are written back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.model.WebPageParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WebPageParamsParser implements com.kwad.sdk.core.JsonConverter
{
    private static void a(WebPageParams webPageParams, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        // optString gives "" when the key is absent and the text "null" for a JSON null value;
        // each check that follows turns that text into "".
        webPageParams.url = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(webPageParams.url))
        {
            webPageParams.url = "";
        }
        webPageParams.title = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(webPageParams.title))
        {
            webPageParams.title = "";
        }
        // optString turns a non-string value into text, so a nested object stored under this key
        // reaches params as its JSON text.
        webPageParams.params = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(webPageParams.params))
        {
            webPageParams.params = "";
        }
    }

    private static JSONObject b(WebPageParams webPageParams, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        // An empty or null field adds no key, so reading the result back gives "" for it again.
        if (webPageParams.url != null && !webPageParams.url.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 202), webPageParams.url);
        }
        if (webPageParams.title != null && !webPageParams.title.equals(""))
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 126), webPageParams.title);
        }
        if (webPageParams.params != null && !webPageParams.params.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 217), webPageParams.params);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((WebPageParams)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((WebPageParams)object, jsonobject);
    }
}
