/*
 * Reads and writes an AdMatrixInfo.AdInteractionInfo model as JSON for the JsonConverter
 * interface. It also carries four nested models (shake, rotate, slide and action-bar info), which
 * are parsed through their own parseJson and written through JsonUtils.putModel. Scalar fields
 * follow the usual pattern: opt methods on read, and on write flags or numbers are mostly left out
 * at false or zero. All keys and the numeric defaults are produced by decoder calls at each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdInteractionInfoAdapter implements JsonConverter {
    /**
     * A null object leaves every field as it was, including the nested models.
     */
    private static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 100));
        // The decoded default is parsed with new Integer before optInt runs, so a non-integer
        // decoded text throws NumberFormatException whether or not the key exists.
        adInteractionInfo.interactivityDefaultStyle = jsonObject.optInt(
                Base64Decryptor.decodeString(
                        new byte[]{}, 16),
                new Integer(StringDecoder.decodeString(
                        new byte[]{}, 192)).intValue());
        adInteractionInfo.isMediaDisable = jsonObject.optBoolean(StringDecoder.decodeString(
                new byte[]{}, 13));
        // Same eager default as above, but parsed as a long through new Long.
        adInteractionInfo.switchDefaultTime = jsonObject.optLong(
                Base64Decryptor.decodeString(
                        new byte[]{}, 136),
                new Long(StringDecoder.decodeString(
                        new byte[]{}, 66)).longValue());
        // Each nested model is replaced with a fresh instance before parsing, so values from an
        // earlier parse are not kept. optJSONObject yields null when the key is absent or not an
        // object, and that null is passed straight to the nested parseJson.
        adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
        AdMatrixInfo.ShakeInfo shakeInfo = adInteractionInfo.shakeInfo;
        shakeInfo.parseJson(jsonObject.optJSONObject(
                Base64Decryptor.decodeString(new byte[]{}, 58)));
        adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
        AdMatrixInfo.RotateInfo rotateInfo = adInteractionInfo.rotateInfo;
        rotateInfo.parseJson(jsonObject.optJSONObject(
                Base64Decryptor.decodeString(new byte[]{}, 60)));
        adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        AdMatrixInfo.SplashSlideInfo splashSlideInfo = adInteractionInfo.slideInfo;
        splashSlideInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(
                new byte[]{}, 186)));
        adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        AdMatrixInfo.SplashActionBarInfo splashActionBarInfo = adInteractionInfo.splashActionBarInfo;
        splashActionBarInfo.parseJson(jsonObject.optJSONObject(
                Base64Decryptor.decodeString(new byte[]{}, 36)));
        // The timeout default is also decoded and parsed with new Long on every call.
        adInteractionInfo.tkDefaultTimeout = jsonObject.optLong(
                Base64Decryptor.decodeString(
                        new byte[]{}, 34),
                new Long(StringDecoder.decodeString(
                        new byte[]{}, 140)).longValue());
    }

    /**
     * Returns the caller's object filled in, or a new one when null was passed. Of the scalars,
     * only the style and the media flag are dropped at their zero or false value.
     */
    private static JSONObject toJsonInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 135), adInteractionInfo.interactiveStyle);
        }
        // Written unconditionally, since the parser gives this field a decoded default rather than
        // 0.
        JsonUtils.putValue(jsonObject,
                Base64Decryptor.decodeString(
                        new byte[]{}, 83),
                adInteractionInfo.interactivityDefaultStyle);
        // The flag is written only when true, so false is represented by a missing key.
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jsonObject,
                    Base64Decryptor.decodeString(
                            new byte[]{}, 139), adInteractionInfo.isMediaDisable);
        }
        // Written even when zero, matching the decoded default used by the parser.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                        new byte[]{}, 17),
                adInteractionInfo.switchDefaultTime);
        // The nested models are passed to putModel with no null check here. After a parse they are
        // never null, because the parser always creates them.
        JsonUtils.putModel(jsonObject,
                Base64Decryptor.decodeString(
                        new byte[]{}, 140), adInteractionInfo.shakeInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(
                new byte[]{}, 78), adInteractionInfo.rotateInfo);
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(
                new byte[]{}, 58), adInteractionInfo.slideInfo);
        JsonUtils.putModel(jsonObject,
                Base64Decryptor.decodeString(
                        new byte[]{}, 208), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(
                        new byte[]{}, 75),
                adInteractionInfo.tkDefaultTimeout);
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException for any model that is not an AdInteractionInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }
}
