/*
 * Reads and writes a widget ad's icon, five download or app button labels and an integer type
 * between a WidgetAdInfo model and a JSONObject. parseJson and toJson cast the generic model and
 * hand off to the two private helpers. Each JSON key comes from a decoder call made at the point
 * of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class WidgetAdInfoJsonConverter implements JsonConverter {

    /**
     * A null json returns at once and leaves every field of the model as it was.
     */
    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        widgetAdInfo.widgetAdIcon = json.optString(StringDecoder.decodeString(new byte[]{}, 154));
        // If the icon text equals JSONObject.NULL's string form, it is stored as an empty string
        // so callers see no icon.
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // Each label falls back to a decoded default string when its key is absent.
        widgetAdInfo.downloadStartLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 255), new String(StringDecoder.decodeString(new byte[]{}, 180)));
        widgetAdInfo.downloadOngoingLabel = json.optString(StringDecoder.decodeString(new byte[]{}, 131), new String(StringDecoder.decodeString(new byte[]{}, 99)));
        widgetAdInfo.downloadResumeLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 237), new String(StringDecoder.decodeString(new byte[]{}, 45)));
        widgetAdInfo.installAppLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 91), new String(Base64Decryptor.decodeString(new byte[]{}, 214)));
        widgetAdInfo.openAppLabel = json.optString(Base64Decryptor.decodeString(new byte[]{}, 44), new String(StringDecoder.decodeString(new byte[]{}, 1)));
        // optInt gives 0 when the key is missing or not numeric.
        widgetAdInfo.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 254));
    }

    /**
     * A null json gets a new object, so callers may pass null; otherwise the given object is
     * filled and returned.
     */
    private static JSONObject toWidgetAdInfoJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // A null or empty icon is left out, matching parse, which turns an absent icon into "".
        if (widgetAdInfo.widgetAdIcon != null && !widgetAdInfo.widgetAdIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 151), widgetAdInfo.widgetAdIcon);
        }
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 134), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 120), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 89), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 245), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 159), widgetAdInfo.openAppLabel);

        // A type of 0 is left out. It reads back as 0, since optInt defaults to 0.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 217), widgetAdInfo.type);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject json) {
        // Throws ClassCastException if the model is not a WidgetAdInfo.
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonmodel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject json) {
        return toWidgetAdInfoJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonmodel, json);
    }

}
