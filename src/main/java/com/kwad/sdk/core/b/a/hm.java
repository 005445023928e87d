package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.t;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class hm implements d_2 {
    private static void a(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playDetailInfo.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 38));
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

    private static JSONObject b(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = playDetailInfo.type;
        if (type != 0) {
            t.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 103), type);
        }
        t.a(json, Base64Decryptor.decodeString(new byte[]{}, 180), playDetailInfo.detailWebCardInfo);
        t.a(json, StringDecoder.decodeString(new byte[]{}, 42), playDetailInfo.detailTopToolBarInfo);
        t.a(json, StringDecoder.decodeString(new byte[]{}, 193), playDetailInfo.actionBarInfo);
        t.a(json, Base64Decryptor.decodeString(new byte[]{}, 124), playDetailInfo.patchAdInfo);
        t.a(json, StringDecoder.decodeString(new byte[]{}, 125), playDetailInfo.detailCommonInfo);
        t.a(json, StringDecoder.decodeString(new byte[]{}, 240), playDetailInfo.drawAdInfo);
        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }
}
