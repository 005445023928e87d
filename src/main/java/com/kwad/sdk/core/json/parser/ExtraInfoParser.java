/*
 * Moves the six fields of an SdkInfo.ExtraInfo between the model and a JSONObject, acting as the
 * JsonConverter for that type. parseJson fills the model from JSON. toJson writes the model into a
 * given or newly created object. Every JSON key is computed at run time by a StringDecoder or
 * Base64Decryptor call. Reading turns absent values into 0 or "", while writing omits fields
 * holding 0, null or "", so those values are left out of the output rather than written as
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.info.SdkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class ExtraInfoParser implements JsonConverter
{
	/**
	 * A null object leaves the model untouched. Otherwise each field is overwritten, and a missing
	 * key yields 0 for the code and "" for the strings, because optInt and optString fall back to
	 * those values.
	 */
	private static void parseFromJson(SdkInfo.ExtraInfo extraInfo, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		extraInfo.extraCode = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 27));

		extraInfo.extraName = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 70));
		// optString can return the text "null" for an explicit JSON null, so that text is mapped
		// to "" to treat null and absent alike; the same holds for the strings below.
		if (JSONObject.NULL.toString().equals(extraInfo.extraName))
		{
			extraInfo.extraName = "";
		}

		extraInfo.extraValue = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 194));
		if (JSONObject.NULL.toString().equals(extraInfo.extraValue))
		{
			extraInfo.extraValue = "";
		}

		extraInfo.extraTag = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 180));
		if (JSONObject.NULL.toString().equals(extraInfo.extraTag))
		{
			extraInfo.extraTag = "";
		}

		extraInfo.extraKey = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 147));
		if (JSONObject.NULL.toString().equals(extraInfo.extraKey))
		{
			extraInfo.extraKey = "";
		}

		extraInfo.extraData = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 192));
		if (JSONObject.NULL.toString().equals(extraInfo.extraData))
		{
			extraInfo.extraData = "";
		}
	}

	/**
	 * When the caller passes an object, fields are added to it and that same object is returned,
	 * so its existing keys stay; a null argument gets a fresh object. A zero code and null or
	 * empty strings are skipped: for example, extraCode 0 with extraName "a" adds only the name
	 * entry.
	 */
	private static JSONObject toJson(SdkInfo.ExtraInfo extraInfo, JSONObject jsonObject)
	{
		JSONObject resultJSON = jsonObject;

		if (resultJSON == null)
		{
			resultJSON = new JSONObject();
		}
		if (extraInfo.extraCode != 0)
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 192), extraInfo.extraCode);
		}
		if (extraInfo.extraName != null && !extraInfo.extraName.equals(""))
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 65), extraInfo.extraName);
		}
		if (extraInfo.extraValue != null && !extraInfo.extraValue.equals(""))
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 196), extraInfo.extraValue);
		}
		if (extraInfo.extraTag != null && !extraInfo.extraTag.equals(""))
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 11), extraInfo.extraTag);
		}
		if (extraInfo.extraKey != null && !extraInfo.extraKey.equals(""))
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 12), extraInfo.extraKey);
		}
		if (extraInfo.extraData != null && !extraInfo.extraData.equals(""))
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 155), extraInfo.extraData);
		}
		return resultJSON;
	}

	/**
	 * The cast throws ClassCastException for any model that is not an SdkInfo.ExtraInfo.
	 */
	@Override
	public final void parseJson(JsonModel base, JSONObject jsonObject)
	{
		parseFromJson((SdkInfo.ExtraInfo) base, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel base, JSONObject jsonObject)
	{
		return toJson((SdkInfo.ExtraInfo) base, jsonObject);
	}
}
