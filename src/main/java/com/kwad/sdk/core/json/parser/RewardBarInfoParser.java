/*
 * Serializes RewardBar.BarInfo, an int style plus nine text fields, to and from a JSONObject for
 * the JsonConverter interface. parseJson and toJson cast the model and hand it to readFields and
 * writeFields. Reading gives every text field a non-null value, "" when the key is absent or holds
 * JSON null. Writing leaves out a zero style and every null or empty text field, so empty and
 * missing text are treated alike in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardBar;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class RewardBarInfoParser implements JsonConverter {
    /**
     * Nothing changes when jsonObject is null. Otherwise all ten fields are assigned, including
     * those whose keys are absent, so earlier values are not kept.
     */
    private static void readFields(RewardBar.BarInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric style reads as 0, which writeFields later omits.
        info.style = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                147));
        info.title = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{},
                35));
        // Each text field repeats this check because optString yields the text "null" for a JSON
        // null value. Without it, that word would be kept as a real value and written back out.
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }
        info.subtitle = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                194));
        if (JSONObject.NULL.toString().equals(info.subtitle)) {
            info.subtitle = "";
        }
        info.description = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                74));
        if (JSONObject.NULL.toString().equals(info.description)) {
            info.description = "";
        }
        info.label = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                133));
        if (JSONObject.NULL.toString().equals(info.label)) {
            info.label = "";
        }
        info.buttonText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{},
                98));
        if (JSONObject.NULL.toString().equals(info.buttonText)) {
            info.buttonText = "";
        }
        info.detailText = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                141));
        if (JSONObject.NULL.toString().equals(info.detailText)) {
            info.detailText = "";
        }
        info.hintText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{},
                34));
        if (JSONObject.NULL.toString().equals(info.hintText)) {
            info.hintText = "";
        }
        info.tipText = jsonObject.optString(StringDecoder.decodeString(new byte[]{},
                86));
        if (JSONObject.NULL.toString().equals(info.tipText)) {
            info.tipText = "";
        }
        info.extraText = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{},
                77));
        if (JSONObject.NULL.toString().equals(info.extraText)) {
            info.extraText = "";
        }
    }

    /**
     * A null jsonObject is replaced by a new one; otherwise fields are added to the caller's
     * object, which is also what is returned.
     */
    private static JSONObject writeFields(RewardBar.BarInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Style 0 is treated as unset and is not written.
        if (info.style != 0) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    172), info.style);
        }
        String title = info.title;
        // Each text field is written only when non-null and non-empty. For example, a bar with
        // only title "A" and buttonText "B" yields two text keys, plus style if it is non-zero.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    108), info.title);
        }
        String subtitle = info.subtitle;
        if (subtitle != null && !subtitle.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    112), info.subtitle);
        }
        String description = info.description;
        if (description != null && !description.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    55), info.description);
        }
        String label = info.label;
        if (label != null && !label.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    118), info.label);
        }
        String buttonText = info.buttonText;
        if (buttonText != null && !buttonText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    37), info.buttonText);
        }
        String detailText = info.detailText;
        if (detailText != null && !detailText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    175), info.detailText);
        }
        String hintText = info.hintText;
        if (hintText != null && !hintText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},
                    98), info.hintText);
        }
        String tipText = info.tipText;
        if (tipText != null && !tipText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    91), info.tipText);
        }
        String extraText = info.extraText;
        // extraText follows the same rule as the others. A new text field needs both a write here
        // and a matching read with the "null" check in readFields to survive a round trip.
        if (extraText != null && !extraText.equals("")) {
            JsonUtils.putValue(jsonObject, Base64Decryptor.decodeString(new byte[]{},
                    255), info.extraText);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readFields((RewardBar.BarInfo) object, jsonObject);
    }

    /**
     * Casting to RewardBar.BarInfo throws ClassCastException for models of other types.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return writeFields((RewardBar.BarInfo) object, jsonObject);
    }
}
