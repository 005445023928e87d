/*
 * Converts a PlayDetailInfo to and from JSON: an int type plus six nested models, each handling
 * its own sub-object. Parsing reads type with optInt, so a missing key gives 0, then creates a new
 * instance of every nested model and passes it the matching sub-object, or null when that key is
 * absent or isn't an object. Writing skips a zero type and hands each nested model to
 * JsonUtils.putModel under its own key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class hm implements JsonConverter {
    /**
     * Fills playDetailInfo in place; a null json returns at once, leaving type and every nested
     * field as they were, including any earlier instances.
     */
    private static void a(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playDetailInfo.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 38));
        // Each nested field is replaced, not merged, so data left from an earlier parse on the
        // same model is dropped.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 51)));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 120)));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 223)));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 54)));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 184)));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 55)));
    }

    /**
     * Fills and returns the caller's json, or a new object when it is null.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playDetailInfo.type;
        // Zero counts as unset; a type of 0 is not written and reads back as 0.
        if (type != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 103), type);
        }
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 180), playDetailInfo.detailWebCardInfo);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 42), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 193), playDetailInfo.actionBarInfo);
        JsonUtils.putModel(json, Base64Decryptor.decodeString(new byte[]{}, 124), playDetailInfo.patchAdInfo);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 125), playDetailInfo.detailCommonInfo);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[]{}, 240), playDetailInfo.drawAdInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }
}
