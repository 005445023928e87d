/*
 * Maps the single pageType integer of a PageInfo to and from a JSONObject, with parseJson and
 * toJson casting the model and delegating to a and b.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class PageInfoParser implements com.kwad.sdk.core.JsonConverter
{
    private static void a(PageInfo pageInfo, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        // An absent or non-numeric value sets pageType to 0 and overwrites any earlier value.
        pageInfo.pageType = jSONObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 121));
    }

    private static JSONObject b(PageInfo pageInfo, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        // Only a non-zero pageType is written. When the target is null, a new JSONObject is
        // created and returned.
        if (pageInfo.pageType != 0)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 143), pageInfo.pageType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((PageInfo)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((PageInfo)object, jsonobject);
    }
}
