/*
 * Keeps a per-day count of closes as one JSON record held by CounterUtils. getCloseCount reads the
 * record and returns its count only when its lastUpdateTime and the current time render the same
 * under dayFormat. recordClose reads the record, then either adds one or restarts at 1, and writes
 * it back. Each call goes back to storage, so no count is cached in memory between calls.
 */
package com.kwad.components.ad.interstitial.closecounter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.utils.CounterUtils;
import com.qds.h.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class DailyCloseCounter extends JsonParseable {
    /**
     * Used by isSameDay: two times match when this formatter renders them to equal strings.
     */
    private static SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoder.decodeString(new byte[]{}, 131));
    public int closeCount = 0;
    /**
     * -1 marks a record that was never written; isSameDay treats any non-positive time as no
     * match.
     */
    public long lastUpdateTime = -1;

    public static int getCloseCount() {
        String json = CounterUtils.getCloseCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyCloseCounter dailyCloseCounter = new DailyCloseCounter();
        try {
            dailyCloseCounter.parseJson(new JSONObject(json));
            // A record from an earlier period, or one with no valid timestamp, reads as 0 without
            // being rewritten.
            if (!isSameDay(dailyCloseCounter.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyCloseCounter.closeCount;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return 0;
        }
    }

    private static boolean isSameDay(long firstTime, long secondTime) {
        // Non-positive times, such as the default -1, always give false before any formatting is
        // tried.
        if (firstTime > 0 && secondTime > 0) {
            try {
                return dayFormat.format(new Date(firstTime)).equals(dayFormat.format(new Date(secondTime)));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return false;
    }

    public static void recordClose(Context context) {
        String json = CounterUtils.getCloseCounterJson();
        DailyCloseCounter dailyCloseCounter = new DailyCloseCounter();
        // Nothing stored yet, so a fresh record starts at 1 with the current time.
        if (TextUtils.isEmpty(json)) {
            dailyCloseCounter.closeCount = 1;
            dailyCloseCounter.lastUpdateTime = System.currentTimeMillis();
            CounterUtils.saveCloseCounterJson(context, dailyCloseCounter.toJson().toString());
            return;
        }
        try {
            dailyCloseCounter.parseJson(new JSONObject(json));
            if (isSameDay(dailyCloseCounter.lastUpdateTime, System.currentTimeMillis())) {
                // lastUpdateTime is left alone here, so it keeps the time of the first close of
                // the period.
                dailyCloseCounter.closeCount++;
            } else {
                dailyCloseCounter.closeCount = 1;
                dailyCloseCounter.lastUpdateTime = System.currentTimeMillis();
            }
            CounterUtils.saveCloseCounterJson(context, dailyCloseCounter.toJson().toString());
        } catch (Exception e) {
            // A parse failure is only logged and nothing is saved, so this close is not counted.
            Logger2.printStackTrace(e);
        }
    }
}
