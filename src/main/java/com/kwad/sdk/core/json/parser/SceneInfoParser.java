/*
 * Converts a SceneInfo, which holds a scene id and a list of AdDownloadItem entries, to and from a
 * JSONObject. On reading, each array element is handed to the parseJson of a new AdDownloadItem
 * and appended in array order. On writing, the id is added only when non-empty, and the list is
 * passed to JsonUtils.putValue as a whole.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.scene.model.AdDownloadItem;
import com.kwad.sdk.scene.model.SceneInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneInfoParser implements com.kwad.sdk.core.JsonConverter
{
    private static void a(SceneInfo sceneInfo, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            return;
        }
        sceneInfo.sceneId = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(sceneInfo.sceneId))
        {
            sceneInfo.sceneId = "";
        }
        // The list is replaced with a new empty one on every non-null parse, before the array is
        // checked. Items therefore keeps no entries from an earlier parse, and it is empty when
        // the array key is missing.
        sceneInfo.items = new ArrayList();
        JSONArray array = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 47));
        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                JsonParseable item = new AdDownloadItem();
                // optJSONObject returns null for an element that is not a JSON object. That null
                // still goes to the item's parseJson and the item is still added, so the list has
                // one entry per array element.
                item.parseJson(array.optJSONObject(i));
                sceneInfo.items.add((AdDownloadItem)item);
            }
        }
    }

    private static JSONObject b(SceneInfo sceneInfo, JSONObject jSONObject)
    {
        if (jSONObject == null)
        {
            jSONObject = new JSONObject();
        }
        if (sceneInfo.sceneId != null && !sceneInfo.sceneId.equals(""))
        {
            JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 178), sceneInfo.sceneId);
        }
        // Unlike the scene id, the items list is written with no null or empty check.
        JsonUtils.putValue(jSONObject, Base64Decryptor.decodeString(new byte[]{}, 241), sceneInfo.items);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonobject)
    {
        a((SceneInfo)object, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonobject)
    {
        return b((SceneInfo)object, jsonobject);
    }
}
