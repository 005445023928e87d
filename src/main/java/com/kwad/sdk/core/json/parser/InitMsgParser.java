/*
 * Converts an SDKInitMsg to and from a JSONObject as its JsonConverter, covering two long timings,
 * an init status, an error text and several int counters. parseJson overwrites the model from
 * JSON, and toJson adds its non-default fields to a given or new object. All keys are computed by
 * StringDecoder or Base64Decryptor calls. Unlike the other fields, initStatus is written even when
 * it is 0, and it is read with a decoded fallback instead of 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public final class InitMsgParser implements JsonConverter
{
	/**
	 * A null object leaves the model unchanged; otherwise missing keys give 0 for the longs and
	 * ints and "" for errorReason.
	 */
	private static void parseFromJson(SDKInitMsg initMsg, JSONObject jsonObject)
	{
		if (jsonObject == null)
		{
			return;
		}

		initMsg.launchIntervalTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 248));
		initMsg.totalDurationTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 154));

		// When the status key is missing or its value cannot be read as a number, the fallback
		// comes from parsing a decoded string into an Integer, which is then unboxed.
		initMsg.initStatus = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 245), new Integer(StringDecoder.decodeString(new byte[]{}, 173)));

		initMsg.errorReason = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 89));
		// An explicit JSON null comes back from optString as the text "null" and is stored as "".
		if (JSONObject.NULL.toString().equals(initMsg.errorReason))
		{
			initMsg.errorReason = "";
		}

		initMsg.initCount = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 128));

		initMsg.initProcess = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 98));
		initMsg.initThread = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 196));

		initMsg.intDynamicSDK = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 78));
		initMsg.intBuildNumber = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 36));
	}

	/**
	 * Writes into the caller's object when it is non-null and returns it, otherwise into a new
	 * one. Zero numbers and a null or empty errorReason are skipped, so a message with only
	 * initCount 2 set yields the status entry plus the count entry.
	 */
	private static JSONObject toJson(SDKInitMsg initMsg, JSONObject jsonObject)
	{
		JSONObject resultJSON = jsonObject;

		if (resultJSON == null)
		{
			resultJSON = new JSONObject();
		}

		if (initMsg.launchIntervalTime != 0L)
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 94), initMsg.launchIntervalTime);
		}
		if (initMsg.totalDurationTime != 0L)
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 89), initMsg.totalDurationTime);
		}

		// With no zero check here, the status key is always present in the output, even for a
		// default status of 0.
		JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 18), initMsg.initStatus);

		if (initMsg.errorReason != null && !initMsg.errorReason.equals(""))
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 62), initMsg.errorReason);
		}

		if (initMsg.initCount != 0)
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 216), initMsg.initCount);
		}

		if (initMsg.initProcess != 0)
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 208), initMsg.initProcess);
		}
		if (initMsg.initThread != 0)
		{
			JsonUtils.putValue(resultJSON, StringDecoder.decodeString(new byte[]{}, 60), initMsg.initThread);
		}

		if (initMsg.intDynamicSDK != 0)
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 119), initMsg.intDynamicSDK);
		}
		if (initMsg.intBuildNumber != 0)
		{
			JsonUtils.putValue(resultJSON, Base64Decryptor.decodeString(new byte[]{}, 121), initMsg.intBuildNumber);
		}

		return resultJSON;
	}

	/**
	 * Throws ClassCastException when handed a model other than SDKInitMsg.
	 */
	@Override
	public final void parseJson(JsonModel base, JSONObject jsonObject)
	{
		parseFromJson((SDKInitMsg) base, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel base, JSONObject jsonObject)
	{
		return toJson((SDKInitMsg) base, jsonObject);
	}
}
