/*
 * Converts the url, title and autoClose flag of a TachikomaPageParams to and from a JSONObject,
 * with parseJson and toJson casting the model and delegating to a and b. Strings read as "" when
 * missing or JSON null, and the flag reads as false. Writing leaves out empty strings and a false
 * flag, so a round trip keeps these defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class TachikomaPageParamsParser implements com.kwad.sdk.core.JsonConverter
{
    private static void a(TachikomaPageParams tachikomaPageParams, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        // optString returns the text "null" for a JSON null value, and the check turns that into
        // "". For example, a null url value gives url "".
        tachikomaPageParams.url = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(tachikomaPageParams.url))
        {
            tachikomaPageParams.url = "";
        }
        tachikomaPageParams.title = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(tachikomaPageParams.title))
        {
            tachikomaPageParams.title = "";
        }
        // optBoolean accepts a boolean or the strings "true" and "false" in any letter case; any
        // other value, or a missing key, gives false.
        tachikomaPageParams.autoClose = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 95));
    }

    private static JSONObject b(TachikomaPageParams tachikomaPageParams, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        if (tachikomaPageParams.url != null && !tachikomaPageParams.url.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 226), tachikomaPageParams.url);
        }
        if (tachikomaPageParams.title != null && !tachikomaPageParams.title.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 25), tachikomaPageParams.title);
        }
        // Only a true flag is written, so a false flag and an absent key look the same in the
        // output.
        boolean flag = tachikomaPageParams.autoClose;
        if (flag)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 31), flag);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((TachikomaPageParams)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((TachikomaPageParams)object, jsonobject);
    }
}
