/*
 * Copies a video position model between a JSONObject and its nine fields: four double ratios and
 * five int values for margins, size and corner radius. Reading fills every field from the object.
 * Writing starts from the given object, or a new one when it is null, and adds only the fields
 * that differ from zero. Each key is produced by a decode call at runtime, and toJson and
 * parseJson only cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements com.kwad.sdk.core.JsonConverter {
    /**
     * Returns early on a null object, leaving the model exactly as it was.
     */
    private static void readFromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble returns NaN when a key is missing or not numeric, so an absent ratio reads
        // back as NaN, not 0.
        videoPosition.leftMarginRation = json.optDouble(StringDecoder.decodeString(new byte[]{}, 102));
        videoPosition.topMarginRation = json.optDouble(StringDecoder.decodeString(new byte[]{}, 163));
        videoPosition.widthRation = json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 241));
        videoPosition.heightWidthRation = json.optDouble(StringDecoder.decodeString(new byte[]{}, 142));
        // optInt returns 0 for a missing key, the same zero that writeToJson leaves out, so
        // omitted ints read back unchanged.
        videoPosition.leftMargin = json.optInt(StringDecoder.decodeString(new byte[]{}, 117));
        videoPosition.topMargin = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 101));
        videoPosition.width = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 42));
        videoPosition.height = json.optInt(StringDecoder.decodeString(new byte[]{}, 98));
        videoPosition.borderRadius = json.optInt(StringDecoder.decodeString(new byte[]{}, 211));
    }

    /**
     * Writes into the given object and returns it, or into a new JSONObject when json is null.
     */
    private static JSONObject writeToJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double leftMarginRation = videoPosition.leftMarginRation;
        // Zero counts as unset and is not written; a NaN ratio compares unequal to 0.0, so it
        // passes this test and is handed to putValue.
        if (leftMarginRation != 0.0d) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 55), leftMarginRation);
        }
        double topMarginRation = videoPosition.topMarginRation;
        if (topMarginRation != 0.0d) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 182), topMarginRation);
        }
        double widthRation = videoPosition.widthRation;
        if (widthRation != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 197), widthRation);
        }
        double heightWidthRation = videoPosition.heightWidthRation;
        if (heightWidthRation != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 18), heightWidthRation);
        }
        int leftMargin = videoPosition.leftMargin;
        // Same rule for the int fields: a zero margin, size or radius, for example width 0, adds
        // no key.
        if (leftMargin != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 235), leftMargin);
        }
        int topMargin = videoPosition.topMargin;
        if (topMargin != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 183), topMargin);
        }
        int width = videoPosition.width;
        if (width != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 231), width);
        }
        int height = videoPosition.height;
        if (height != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 175), height);
        }
        int borderRadius = videoPosition.borderRadius;
        if (borderRadius != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 93), borderRadius);
        }
        return json;
    }

    /**
     * The cast means any model type other than VideoPosition throws ClassCastException.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        readFromJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebCardVideoPositionHandler.VideoPosition) jsonModel, json);
    }
}
