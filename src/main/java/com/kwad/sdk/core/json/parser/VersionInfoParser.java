/*
 * Maps an SdkInfo.VersionInfo's integer code and two version strings to and from a JSONObject as
 * its JsonConverter, with keys produced by StringDecoder or Base64Decryptor calls. Reading
 * defaults missing values to 0 or "", and writing leaves out a 0 code and null or empty strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.info.SdkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class VersionInfoParser implements JsonConverter
{
	/**
	 * Null JSON leaves the model as it was. A JSON null for either string arrives as the text
	 * "null" and is replaced by "", so callers see "" for both absent and null values.
	 */
	private static void parseFromJson(SdkInfo.VersionInfo versionInfo, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}
		versionInfo.versionCode = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 119));

		versionInfo.sdkVersion = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 254));
		if (JSONObject.NULL.toString().equals(versionInfo.sdkVersion))
		{
			versionInfo.sdkVersion = "";
		}

		versionInfo.versionName = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 236));
		if (JSONObject.NULL.toString().equals(versionInfo.versionName))
		{
			versionInfo.versionName = "";
		}
	}

	/**
	 * Reuses a non-null argument and keeps its existing keys, or else creates a new object. For
	 * versionCode 0, an empty sdkVersion and versionName "x", only the name key is added.
	 */
	private static JSONObject toJson(SdkInfo.VersionInfo versionInfo, JSONObject jsonObject)
	{
		JSONObject resultJSON = jsonObject;

		if (resultJSON == null)
		{
			resultJSON = new JSONObject();
		}

		if (versionInfo.versionCode != 0)
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 247), versionInfo.versionCode);
		}

		if (versionInfo.sdkVersion != null && !versionInfo.sdkVersion.equals(""))
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 188), versionInfo.sdkVersion);
		}
		if (versionInfo.versionName != null && !versionInfo.versionName.equals(""))
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 31), versionInfo.versionName);
		}
		return resultJSON;
	}

	/**
	 * The cast throws ClassCastException if the model is not an SdkInfo.VersionInfo.
	 */
	@Override
	public final void parseJson(JsonModel base, JSONObject jsonObject)
	{
		parseFromJson((SdkInfo.VersionInfo) base, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel base, JSONObject jsonObject)
	{
		return toJson((SdkInfo.VersionInfo) base, jsonObject);
	}
}
