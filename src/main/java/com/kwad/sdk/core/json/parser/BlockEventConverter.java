/*
 * Converts a BlockEvent to and from a JSONObject for the JsonConverter interface. parseJson and
 * toJson only cast the model and hand off to the two static helpers, which hold all the field
 * logic. Each field's JSON key comes from a decoder call that runs on every use, so changing a key
 * means changing that call. Reading fills the event in place. Writing adds fields to the given
 * object or to a new one, and skips several fields whose value is zero or empty.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.base64.Base64Decryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.qds.h.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventConverter implements JsonConverter {
    /**
     * A null json returns at once and leaves every field of the event as it was. Otherwise each
     * listed field is overwritten, and an absent numeric key gives 0 unless a fallback is passed.
     */
    private static void fillBlockEvent(BlockEvent blockEvent, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEvent.blockDuration = json.optLong(StringDecoder.decodeString(new byte[] {}, 194));
        // When the key is absent, the fallback is parsed from decoded text by new Long on each
        // call; the loop interval below works the same way.
        blockEvent.blockTimeThreshold = json.optLong(StringDecoder.decodeString(new byte[] {}, 19), new Long(StringDecoder.decodeString(new byte[] {}, 133)).longValue());
        blockEvent.blockLoopInterval = json.optLong(Base64Decryptor.decodeString(new byte[] {}, 216), new Long(Base64Decryptor.decodeString(new byte[] {}, 161)).longValue());
        blockEvent.calcBlockOverhead = json.optLong(StringDecoder.decodeString(new byte[] {}, 152));
        blockEvent.currentActivity = json.optString(StringDecoder.decodeString(new byte[] {}, 219));
        // optString returns the text "null" for a JSON null. Any value equal to that text,
        // including a real "null" string, is stored as "", which toJson then omits.
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = json.optString(StringDecoder.decodeString(new byte[] {}, 148));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced, not appended to, so earlier samples are dropped; a missing array
        // leaves it empty rather than null.
        blockEvent.stackTraceSample = new ArrayList<>();
        JSONArray sampleArray = json.optJSONArray(StringDecoder.decodeString(new byte[] {}, 205));
        if (sampleArray != null) {
            for (int i = 0; i < sampleArray.length(); i++) {
                BlockEvent.BlockEventStats blockEventStats = new BlockEvent.BlockEventStats();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to the stats object's own parseJson; each index still adds one entry.
                blockEventStats.parseJson(sampleArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(blockEventStats);
            }
        }
    }

    private static JSONObject blockEventToJson(BlockEvent object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero duration is left out, while the threshold and loop interval below are written
        // even when zero.
        if (object.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 70), object.blockDuration);
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 25), object.blockTimeThreshold);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 113), object.blockLoopInterval);
        if (object.calcBlockOverhead != 0) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 8), object.calcBlockOverhead);
        }
        if (object.currentActivity != null && !object.currentActivity.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 164), object.currentActivity);
        }
        if (object.processName != null && !object.processName.equals("")) {
            JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[] {}, 165), object.processName);
        }
        // The sample list is written without the emptiness check the string fields get.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 80), object.stackTraceSample);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillBlockEvent((BlockEvent) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return blockEventToJson((BlockEvent) jsonModel, jsonObject);
    }
}
