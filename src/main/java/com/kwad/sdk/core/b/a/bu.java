/*
 * Maps a bottom-banner info model with two int fields, size type and ad type, to and from JSON.
 * parseJson reads both with optInt, so an absent or non-numeric key yields 0. toJson writes a
 * field only when it is non-zero, so 0 and absence read back the same way.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class bu implements JsonConverter {
    /**
     * Returns early on null json, keeping the current field values.
     */
    private static void a(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        bottomBannerInfo.bannerSizeType = json.optInt(StringDecoder.decodeString(new byte[]{}, 1));
        bottomBannerInfo.bannerAdType = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 254));
    }

    /**
     * Reuses the passed object, or creates one when json is null.
     */
    private static JSONObject b(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A size type of 0 is skipped, while a value of 2 is written as the int 2.
        if (bottomBannerInfo.bannerSizeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 57), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 110), bottomBannerInfo.bannerAdType);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.d_2
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        a((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.d_2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return b((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
    }
}
