/*
 * Reads and writes a RequestInfo against an org.json JSONObject; the model holds twenty-three
 * string fields, eight int fields, one long and one JSON array. Every key is produced where it is
 * used by a decodeString call from StringDecoder or Base64Decryptor, and the reading and writing
 * sides make their own call for each field. fromJson fills every field in a fixed order with
 * optString, optInt, optLong or optJSONArray. toJson writes back only the fields that hold a
 * non-default value. The JsonConverter methods at the end are the public entry points and cast the
 * generic model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class AdRequestParser implements JsonConverter {
    /**
     * Every field is assigned in turn, so a key missing from the object overwrites the field's
     * earlier value with a default rather than keeping it.
     */
    private static void fromJson(RequestInfo request, JSONObject json) {
        // A null object returns before any assignment, which leaves every field of the request
        // untouched.
        if (json == null) {
            return;
        }
        // optString yields "null" for a JSON null; such values are stored as empty
        request.firstText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 234));
        // The comparison also catches a genuine string value "null", so that text can never
        // survive a read.
        if (JSONObject.NULL.toString().equals(request.firstText)) {
            request.firstText = "";
        }
        // optString never returns null, so every string field set here ends up as a real string,
        // possibly empty.
        request.secondText = json.optString(StringDecoder.decodeString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(request.secondText)) {
            request.secondText = "";
        }
        request.thirdText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(request.thirdText)) {
            request.thirdText = "";
        }
        request.fourthText = json.optString(StringDecoder.decodeString(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(request.fourthText)) {
            request.fourthText = "";
        }
        request.fifthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(request.fifthText)) {
            request.fifthText = "";
        }
        request.sixthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(request.sixthText)) {
            request.sixthText = "";
        }
        request.seventhText = json.optString(StringDecoder.decodeString(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(request.seventhText)) {
            request.seventhText = "";
        }
        request.eighthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(request.eighthText)) {
            request.eighthText = "";
        }
        // optInt returns 0 when the key is absent or its value cannot be read as a number; for
        // example "abc" stores 0. The int fields need no null check because they cannot hold one.
        request.firstNumber = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 203));
        request.secondNumber = json.optInt(StringDecoder.decodeString(new byte[]{}, 145));
        request.ninthText = json.optString(StringDecoder.decodeString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(request.ninthText)) {
            request.ninthText = "";
        }
        request.tenthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(request.tenthText)) {
            request.tenthText = "";
        }
        // These int reads are independent of each other, so reordering them changes nothing as
        // long as each field keeps its own key call.
        request.thirdNumber = json.optInt(StringDecoder.decodeString(new byte[]{}, 159));
        request.fourthNumber = json.optInt(StringDecoder.decodeString(new byte[]{}, 42));
        request.fifthNumber = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 85));
        request.sixthNumber = json.optInt(StringDecoder.decodeString(new byte[]{}, 67));
        request.eleventhText = json.optString(StringDecoder.decodeString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(request.eleventhText)) {
            request.eleventhText = "";
        }
        request.twelfthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(request.twelfthText)) {
            request.twelfthText = "";
        }
        request.thirteenthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 60));
        if (JSONObject.NULL.toString().equals(request.thirteenthText)) {
            request.thirteenthText = "";
        }
        request.seventhNumber = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 255));
        request.fourteenthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(request.fourteenthText)) {
            request.fourteenthText = "";
        }
        request.fifteenthText = json.optString(StringDecoder.decodeString(new byte[]{}, 46));
        if (JSONObject.NULL.toString().equals(request.fifteenthText)) {
            request.fifteenthText = "";
        }
        request.sixteenthText = json.optString(StringDecoder.decodeString(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(request.sixteenthText)) {
            request.sixteenthText = "";
        }
        request.seventeenthText = json.optString(StringDecoder.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(request.seventeenthText)) {
            request.seventeenthText = "";
        }
        // Unlike the string fields, entries is not normalised. optJSONArray yields null when the
        // key is missing or holds something other than an array, so code reading entries must
        // allow for null.
        request.entries = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 152));
        request.eighteenthText = json.optString(StringDecoder.decodeString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(request.eighteenthText)) {
            request.eighteenthText = "";
        }
        request.eighthNumber = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 248));
        request.nineteenthText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(request.nineteenthText)) {
            request.nineteenthText = "";
        }
        request.twentiethText = json.optString(StringDecoder.decodeString(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(request.twentiethText)) {
            request.twentiethText = "";
        }
        request.twentyFirstText = json.optString(Base64Decryptor.decodeString(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(request.twentyFirstText)) {
            request.twentyFirstText = "";
        }
        // This is the only long field; optLong keeps values beyond the int range, such as
        // 5000000000, which an int field could not hold.
        request.longNumber = json.optLong(Base64Decryptor.decodeString(new byte[]{}, 99));
        request.twentySecondText = json.optString(StringDecoder.decodeString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(request.twentySecondText)) {
            request.twentySecondText = "";
        }
        request.twentyThirdText = json.optString(StringDecoder.decodeString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(request.twentyThirdText)) {
            request.twentyThirdText = "";
        }
    }

    /**
     * Checks each field against its default and writes only the fields that differ, in the same
     * field order as fromJson. It then returns the object it wrote into.
     */
    private static JSONObject toJson(RequestInfo request, JSONObject json) {
        // A caller may pass an existing object to extend; its other entries are left in place and
        // the same instance is returned.
        if (json == null) {
            json = new JSONObject();
        }
        String firstText = request.firstText;
        // Strings are written only when non-null and non-empty, so a "" that came from a JSON
        // null, or a field that was never set, produces no entry.
        if (firstText != null && !firstText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 189), request.firstText);
        }
        String secondText = request.secondText;
        if (secondText != null && !secondText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 222), request.secondText);
        }
        String thirdText = request.thirdText;
        if (thirdText != null && !thirdText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 181), request.thirdText);
        }
        String fourthText = request.fourthText;
        if (fourthText != null && !fourthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 186), request.fourthText);
        }
        String fifthText = request.fifthText;
        if (fifthText != null && !fifthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 147), request.fifthText);
        }
        String sixthText = request.sixthText;
        if (sixthText != null && !sixthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 10), request.sixthText);
        }
        String seventhText = request.seventhText;
        if (seventhText != null && !seventhText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 92), request.seventhText);
        }
        String eighthText = request.eighthText;
        if (eighthText != null && !eighthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 132), request.eighthText);
        }
        // Ints are written only when non-zero: a firstNumber of 0 is dropped, while -1 or 7 is
        // written.
        if (request.firstNumber != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 27), request.firstNumber);
        }
        if (request.secondNumber != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 117), request.secondNumber);
        }
        String ninthText = request.ninthText;
        if (ninthText != null && !ninthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 212), request.ninthText);
        }
        String tenthText = request.tenthText;
        if (tenthText != null && !tenthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 168), request.tenthText);
        }
        // Zero leaves the key out instead of writing an explicit 0; a reader using optInt on that
        // key sees 0 either way.
        if (request.thirdNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 160), request.thirdNumber);
        }
        if (request.fourthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 96), request.fourthNumber);
        }
        if (request.fifthNumber != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 73), request.fifthNumber);
        }
        if (request.sixthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 164), request.sixthNumber);
        }
        String eleventhText = request.eleventhText;
        if (eleventhText != null && !eleventhText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 131), request.eleventhText);
        }
        String twelfthText = request.twelfthText;
        if (twelfthText != null && !twelfthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 203), request.twelfthText);
        }
        String thirteenthText = request.thirteenthText;
        if (thirteenthText != null && !thirteenthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 214), request.thirteenthText);
        }
        if (request.seventhNumber != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 201), request.seventhNumber);
        }
        String fourteenthText = request.fourteenthText;
        if (fourteenthText != null && !fourteenthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 238), request.fourteenthText);
        }
        String fifteenthText = request.fifteenthText;
        if (fifteenthText != null && !fifteenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 91), request.fifteenthText);
        }
        String sixteenthText = request.sixteenthText;
        if (sixteenthText != null && !sixteenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 197), request.sixteenthText);
        }
        String seventeenthText = request.seventeenthText;
        if (seventeenthText != null && !seventeenthText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 9), request.seventeenthText);
        }
        // entries is the one field passed to putValue without a check, so it is handed over even
        // when it is null or an empty array.
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 180), request.entries);
        String eighteenthText = request.eighteenthText;
        if (eighteenthText != null && !eighteenthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 120), request.eighteenthText);
        }
        if (request.eighthNumber != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 20), request.eighthNumber);
        }
        String nineteenthText = request.nineteenthText;
        if (nineteenthText != null && !nineteenthText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 252), request.nineteenthText);
        }
        String twentiethText = request.twentiethText;
        if (twentiethText != null && !twentiethText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 113), request.twentiethText);
        }
        String twentyFirstText = request.twentyFirstText;
        if (twentyFirstText != null && !twentyFirstText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 21), request.twentyFirstText);
        }
        // The long is also omitted at 0, so a longNumber of 0 and one never set produce the same
        // output.
        if (request.longNumber != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 30), request.longNumber);
        }
        String twentySecondText = request.twentySecondText;
        if (twentySecondText != null && !twentySecondText.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 181), request.twentySecondText);
        }
        String twentyThirdText = request.twentyThirdText;
        // Adding a field means adding a matching step here and in fromJson, each with its own key
        // call.
        if (twentyThirdText != null && !twentyThirdText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 127), request.twentyThirdText);
        }
        // When a target was passed in, the return value is that same instance, so one object can
        // collect output from several converters.
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model is not a RequestInfo, before any field
        // is read.
        fromJson((RequestInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Casting to RequestInfo gives the argument that static type, which selects the private
        // overload with the same name.
        return toJson((RequestInfo) jsonModel, json);
    }
}
