/*
 * Converts a StatusInfo to and from a JSONObject: two int codes, two nested models and a list of
 * StatusInfoItem. Reading creates each nested object and list element and lets it parse its own
 * sub-object, and writing puts the codes only when they are non-zero, followed by the nested
 * models and the list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.request.model.StatusInfoItem;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser implements JsonConverter {
    private static void readFields(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt falls back to 0, so a missing status or subStatus reads as 0.
        statusInfo.status = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 158));
        statusInfo.subStatus = json.optInt(Base64Decryptor.decrypt(new byte[]{}, 252));
        // Both nested models are always created fresh; when the sub-object is absent,
        // optJSONObject returns null and that null is passed to their parseJson.
        statusInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
        statusInfo.splashAdInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 183)));
        statusInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        statusInfo.nativeAdRequestInfo.parseJson(json.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 216)));
        // The list is rebuilt on each read, so a missing array leaves it empty, never null.
        statusInfo.statusItems = new ArrayList<>();
        JSONArray array = json.optJSONArray(Base64Decryptor.decrypt(new byte[]{}, 146));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                StatusInfoItem item = new StatusInfoItem();
                // A non-object element yields null here, but an item is still added, keeping one
                // item per array slot.
                item.parseJson(array.optJSONObject(i));
                statusInfo.statusItems.add(item);
            }
        }
    }

    private static JSONObject writeFields(StatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (statusInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), statusInfo.status);
        }
        if (statusInfo.subStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), statusInfo.subStatus);
        }
        // The nested models and the list are handed to JsonUtils with no null or empty check in
        // this method.
        JsonUtils.putModel(json, Base64Decryptor.decrypt(new byte[]{}, 66), statusInfo.splashAdInfo);
        JsonUtils.putModel(json, Base64Decryptor.decrypt(new byte[]{}, 85), statusInfo.nativeAdRequestInfo);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 181), statusInfo.statusItems);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((StatusInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((StatusInfo) jsonModel, json);
    }
}
