/*
 * Maps the three string fields of AdInfo.SmallAppJumpInfo to and from JSON. The interface methods
 * cast the model and delegate to a static parse or build helper, with each key decoded at run
 * time. Parsing writes into the given model, and building writes into the supplied object or a new
 * one and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class SmallAppJumpInfoConverter implements JsonConverter {
    /**
     * With a null object the model is left unchanged. Otherwise all three fields are replaced, and
     * an absent key becomes an empty string.
     */
    private static void parseSmallAppJumpInfo(AdInfo.SmallAppJumpInfo info, JSONObject json) {
        if (json == null)
            return;
        // Text equal to JSONObject.NULL's string form, which optString yields for a JSON null, is
        // stored as an empty string so callers see one "no value" form.
        info.smallAppJumpUrl = json.optString(Base64Decryptor.decodeString(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(info.smallAppJumpUrl))
            info.smallAppJumpUrl = "";
        info.originId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(info.originId))
            info.originId = "";
        info.mediaSmallAppId = json.optString(StringDecoder.decodeString(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(info.mediaSmallAppId))
            info.mediaSmallAppId = "";
    }

    /**
     * Empty or null strings are left out, which matches what parsing yields for a missing key. For
     * example, an empty originId produces no entry at all.
     */
    private static JSONObject buildSmallAppJumpInfo(AdInfo.SmallAppJumpInfo info, JSONObject json) {
        if (json == null)
            json = new JSONObject();
        if (info.smallAppJumpUrl != null && !info.smallAppJumpUrl.equals(""))
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 133), info.smallAppJumpUrl);
        if (info.originId != null && !info.originId.equals(""))
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 138), info.originId);
        if (info.mediaSmallAppId != null && !info.mediaSmallAppId.equals(""))
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 175), info.mediaSmallAppId);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseSmallAppJumpInfo((AdInfo.SmallAppJumpInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildSmallAppJumpInfo((AdInfo.SmallAppJumpInfo)model, json);
    }
}
