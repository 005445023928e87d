/*
 * Captures fields from an ad JSON payload and attaches them to later analytics events. emSong logs
 * the payload, then keeps its key fields in the shared map1, or clears map1 when the payload has
 * neither a title nor a description. tjEvent copies map1, adds the ad item's key, type and extra
 * text, and stores the copy per unique key in common_maps. It reports that copy only when a remote
 * config value allows it. tjShowEvent then reports whatever was stored for the same key, so
 * emSong, tjEvent and tjShowEvent are expected to run in that order.
 */
package com.baidu.mobads.sdk.internal;

import android.text.TextUtils;
import android.util.Log;

import com.valrozo.BaiduAdapter;
import com.bratatec.ads.RemoteConfig;
import com.qds.h.StringDecoder;

import java.util.HashMap;

import app.config4.ActivityHolder;
import com.branorio.analytics.EventTracker;
import app.device.util.Logger2;
import app.sdk.core.common.analytics.Analytics;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;
import ad.mediation.adapter.AdItem;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Holds the fields of the most recent emSong payload, or null; it is overwritten on every
     * call.
     */
    public static HashMap map1;
    /**
     * Maps each ad's unique key to the data built in tjEvent; a repeated key replaces the earlier
     * entry, and nothing removes entries.
     */
    private static HashMap<String, HashMap> common_maps = new HashMap<String, HashMap>();

    public static void emSong(JSONObject sender) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString(new byte[]{}, 76)).append(sender);
        String text = builder.toString();
        String aTag = StringDecoder.decodeString(new byte[]{}, 135);
        // Long messages are logged in chunks of 4000 characters
        if (text.length() > 4000) {
            for (int index = 0; index < text.length(); index += 4000) {
                // For a 9000-character text, chunks start at 0 and 4000 (4000 characters each),
                // and the chunk at 8000 takes the last 1000 characters here in the else branch.
                if (index + 4000 < text.length()) {
                    StringBuilder counter = StringBuilderHelper.newBuilder(aTag);
                    String chunkTag = StringBuilderHelper.chunkTag(new byte[]{}, 109, counter, index);
                    Log.i(chunkTag, text.substring(index, index + 4000));
                } else {
                    StringBuilder counter = StringBuilderHelper.newBuilder(aTag);
                    String chunkTag = StringBuilderHelper.chunkTag(new byte[]{}, 145, counter, index);
                    Log.i(chunkTag, text.substring(index, text.length()));
                }
            }
        } else {
            Log.i(StringDecoder.decodeString(new byte[]{}, 244), text);
        }

        String eventType = sender.optString(StringDecoder.decodeString(new byte[]{}, 167));
        String accessKey = sender.optString(StringDecoder.decodeString(new byte[]{}, 126));
        String eventTitle = sender.optString(Base64Decryptor.decodeString(new byte[]{}, 57));
        sender.optString(StringDecoder.decodeString(new byte[]{}, 55));
        String eventDesc = sender.optString(Base64Decryptor.decodeString(new byte[]{}, 184));
        HashMap eventData = new HashMap<>();
        eventData.put(StringDecoder.decodeString(new byte[]{}, 165), accessKey);
        eventData.put(Base64Decryptor.decodeString(new byte[]{}, 169), eventTitle);
        eventData.put(StringDecoder.decodeString(new byte[]{}, 73), eventType);
        // Cleared first so that a payload without a title or description leaves no data from an
        // earlier payload behind.
        map1 = null;
        if (TextUtils.isEmpty(eventTitle) && TextUtils.isEmpty(eventDesc)) {
            Logger2.debugMessageAlt(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 16) + eventData);

        } else {
            map1 = eventData;
        }
    }

    /**
     * Returns true only when the fetched config parses and holds the value 1; an empty config, a
     * parse error or any other value gives false.
     */
    private static boolean isReportData() {
        String configJson = RemoteConfig.fetchRemote(StringDecoder.decodeString(new byte[]{}, 7));
        boolean isReportData = false;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject configObject = new JSONObject(configJson);
                if (configObject.has(StringDecoder.decodeString(new byte[]{}, 115))) {
                    // getInt throws if the key is absent or not numeric, and the catch below then
                    // leaves the result false.
                    int configValue = configObject.getInt(StringDecoder.decodeString(new byte[]{}, 136));
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append(StringDecoder.decodeString(new byte[]{}, 61)).append(configValue);
                    String finalMsg = messageBuilder.toString();
                    Logger2.debugMessageChecked(BaiduAdapter.TAG, finalMsg);
                    if (configValue == 1) {
                        isReportData = true;
                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        } else {
            String warnMsg = Base64Decryptor.decodeString(new byte[]{}, 140);
            Logger2.debugMessageChecked(BaiduAdapter.TAG, warnMsg);
        }

        return isReportData;
    }

    public static void tjEvent(AdItem item, String extra) {
        // Copies map1 so the added fields do not change it, and so later emSong calls do not
        // change the stored data; with no captured payload, nothing happens.
        HashMap extraData = Inspent.map1 == null ? null : new HashMap(Inspent.map1);
        if (extraData != null) {
            String uniqueKey = item.getUniqueKey();
            extraData.put(Base64Decryptor.decodeString(new byte[]{}, 11), uniqueKey);
            String itemType = item.getType();
            extraData.put(StringDecoder.decodeString(new byte[]{}, 215), itemType);
            extraData.put(Base64Decryptor.decodeString(new byte[]{}, 95), extra);
            extraData.put(StringDecoder.decodeString(new byte[]{}, 7), 0);
            // Stored whether or not reporting is enabled, so tjShowEvent can still find it.
            common_maps.put(item.getUniqueKey(), extraData);
            if (isReportData()) {
                oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.EventTracker reporter = Analytics.tracker;
                if (reporter != null) {
                    reporter.trackWithContext(ActivityHolder.getInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{}, 93), extraData);
                }
            }
        }
    }

    public static void tjShowEvent(AdItem event) {
       // Returns null when tjEvent never stored data for this key, and that null is what gets
       // passed to reportEvent.
       HashMap item =  common_maps.get(event.getUniqueKey());
        EventTracker.reportEvent(ActivityHolder.getInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{}, 224), item);

    }

}
