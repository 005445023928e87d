/*
 * Converts a JsResult's status code and error message to and from a JSONObject, with parseJson and
 * toJson casting the model and delegating to a and b. Reading sets status to 0 and the message to
 * "" when they are missing or null, and writing drops those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class JsResultParser implements com.kwad.sdk.core.JsonConverter
{
    private static void a(JsResult result, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        // optInt returns 0 both when the status key is absent and when its value is not numeric.
        result.status = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 130));
        result.errorMsg = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(result.errorMsg))
        {
            result.errorMsg = "";
        }
    }

    private static JSONObject b(JsResult result, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        // A status of 0 is skipped, so a result with that status has no status key in the output.
        if (result.status != 0)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 253), result.status);
        }
        if (result.errorMsg != null && !result.errorMsg.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 34), result.errorMsg);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((JsResult)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((JsResult)object, jsonobject);
    }
}
