/*
 * Converts a TraceData.NamedList to and from a JSONObject. It covers a name, an enabled flag and a
 * list of TraceConfig.TraceInfo items. Reading builds each item from one element of a JSON array
 * by calling that item's own parseJson. Writing omits a null or empty name and a false flag, but
 * always writes the items. parseJson and toJson only cast and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.trace.model.TraceData.NamedList;
import com.kwad.sdk.trace.model.TraceConfig.TraceInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedListJsonParser
implements JsonConverter {
    private static void fromJson(NamedList namedList, JSONObject json) {
        // A null object leaves the name, flag and list untouched.
        if (json == null) {
            return;
        }
        String nameKey = Base64Decryptor.decodeString(new byte[0], 53);
        namedList.name = json.optString(nameKey);
        String name = namedList.name;
        String nullText = JSONObject.NULL.toString();
        boolean isNull = nullText.equals(name);
        // A JSON null comes back from optString as the text "null" and is stored as "".
        if (isNull) {
            namedList.name = "";
        }
        String enabledKey = Base64Decryptor.decodeString(new byte[0], 21);
        // optBoolean gives false when the key is absent or not a boolean.
        boolean enabled = json.optBoolean(enabledKey);
        namedList.enabled = enabled;
        // Every parse creates a new list, so a missing or non-array entry leaves an empty list
        // rather than items from before.
        namedList.items = new ArrayList<>();
        String itemsKey = StringDecoder.decodeString(new byte[0], 27);
        JSONArray array = json.optJSONArray(itemsKey);
        if (array != null) {
            int i = 0;
            while (true) {
                int length = array.length();
                if (i >= length) break;
                // optJSONObject returns null for an element that is not an object. That null is
                // still passed to a new TraceInfo, so one item is added per array element.
                JSONObject itemJson = array.optJSONObject(i);
                JsonParseable item = new TraceInfo();
                item.parseJson(itemJson);
                ((List) namedList.items).add(item);
                ++i;
            }
        }
    }

    private static JSONObject toJson(NamedList namedList, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = namedList.name;
        if (name != null && !name.equals("")) {
            String key = StringDecoder.decodeString(new byte[0], 255);
            JsonUtils.putValue(json, key, namedList.name);
        }
        boolean enabled = namedList.enabled;
        // Only true is written, because false is what fromJson assumes when the key is absent.
        if (enabled) {
            String key = Base64Decryptor.decodeString(new byte[0], 7);
            JsonUtils.putValue(json, key, namedList.enabled);
        }
        String itemsKey = Base64Decryptor.decodeString(new byte[0], 246);
        // Unlike name and enabled, the items entry is written without any check and receives the
        // list object as it is.
        JsonUtils.putValue(json, itemsKey, namedList.items);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        NamedList namedList = (NamedList) jsonModel;
        NamedListJsonParser.fromJson(namedList, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        NamedList namedList = (NamedList) jsonModel;
        return NamedListJsonParser.toJson(namedList, json);
    }
}
