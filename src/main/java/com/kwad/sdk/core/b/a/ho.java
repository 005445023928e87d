package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.t;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ho implements d_2 {
    private static void a(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playEndInfo.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 238));
        playEndInfo.showLandingPage3 = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 178));
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 127)));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 227)));
    }

    private static JSONObject b(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playEndInfo.type;
        if (type != 0) {
            t.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 66), type);
        }
        int showLandingPage3 = playEndInfo.showLandingPage3;
        if (showLandingPage3 != 0) {
            t.putValue(json, StringDecoder.decodeString(new byte[]{}, 71), showLandingPage3);
        }
        t.a(json, Base64Decryptor.decodeString(new byte[]{}, 183), playEndInfo.adWebCardInfo);
        t.a(json, StringDecoder.decodeString(new byte[]{}, 113), playEndInfo.endTopToolBarInfo);
        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }
}
