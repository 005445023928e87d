/*
 * Counts shows per period in one JSON record read and written through CounterUtils. getShowCount
 * returns the stored count only when lastUpdateTime and the current time render the same under
 * dayFormat, and 0 otherwise. recordShow re-reads the record, adds one or restarts at 1, and saves
 * it, so every call goes through storage.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.utils.CounterUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

@KsJson
public class DailyShowCounter extends JsonParseable {
    private static SimpleDateFormat dayFormat = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 209));
    /**
     * -1 means no record has been written yet; isSameDay rejects it.
     */
    public long lastUpdateTime = -1;
    public int showCount = 0;

    public static int getShowCount() {
        String json = CounterUtils.getShowCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        try {
            dailyShowCounter.parseJson(new JSONObject(json));
            // A stale record reads as 0 here, but it stays in storage until the next recordShow
            // replaces it.
            if (!isSameDay(dailyShowCounter.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyShowCounter.showCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    private static boolean isSameDay(long firstTime, long secondTime) {
        // Non-positive times always give false.
        if (firstTime > 0 && secondTime > 0) {
            try {
                return dayFormat.format(new Date(firstTime)).equals(dayFormat.format(new Date(secondTime)));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
        return false;
    }

    public static void recordShow(Context context) {
        String json = CounterUtils.getShowCounterJson();
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        // Nothing stored yet, so a fresh record starts at 1 with the current time.
        if (TextUtils.isEmpty(json)) {
            dailyShowCounter.showCount = 1;
            dailyShowCounter.lastUpdateTime = System.currentTimeMillis();
            CounterUtils.saveShowCounterJson(context, dailyShowCounter.toJson().toString());
            return;
        }
        try {
            dailyShowCounter.parseJson(new JSONObject(json));
            if (isSameDay(dailyShowCounter.lastUpdateTime, System.currentTimeMillis())) {
                // The timestamp is kept, so it marks the first show of the period.
                dailyShowCounter.showCount++;
            } else {
                // New period: a stored record holding showCount 4 from an earlier period becomes
                // showCount 1 with the current time.
                dailyShowCounter.showCount = 1;
                dailyShowCounter.lastUpdateTime = System.currentTimeMillis();
            }
            CounterUtils.saveShowCounterJson(context, dailyShowCounter.toJson().toString());
        } catch (Exception e) {
            // A parse failure is only logged and nothing is saved, so this show is not counted.
            Logger2.printStackTraceOnly(e);
        }
    }
}
