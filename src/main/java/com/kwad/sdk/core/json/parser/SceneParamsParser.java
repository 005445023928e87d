/*
 * Converts the single scene integer of a SceneParams to and from a JSONObject, with parseJson and
 * toJson casting the model and delegating to a and b.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.SceneParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class SceneParamsParser implements com.kwad.sdk.core.JsonConverter
{
    private static void a(SceneParams sceneParams, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        // A missing or non-numeric scene value reads as 0.
        sceneParams.scene = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 101));
    }

    private static JSONObject b(SceneParams sceneParams, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        // A scene of 0 is omitted, so reading that output back gives 0 again.
        if (sceneParams.scene != 0)
        {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 123), sceneParams.scene);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((SceneParams)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((SceneParams)object, jsonobject);
    }
}
