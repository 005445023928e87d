/*
 * Stores one JSON record that holds both a close count and a play count for the current period,
 * read and written through CounterUtils. The two getters return their count only while
 * lastUpdateTime and the current time render the same under dayFormat, and 0 otherwise.
 * recordClose and recordPlay each read, update and write back the whole record. When the period
 * has changed, the counter being recorded restarts at 1 and the other is set to 0, so the two
 * counts in a record come from the same period. Apart from the shared formatter, nothing is kept
 * in memory between calls.
 */
package com.kwad.components.ad.interstitial.counter;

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
public class DailyPlayCloseCounter extends JsonParseable {
    /**
     * Used by isSameDay: two times match when this formatter renders them to equal strings.
     */
    private static SimpleDateFormat dayFormat = new SimpleDateFormat(StringDecoder.decodeString(new byte[]{}, 107));
    public int closeCount = 0;
    /**
     * One timestamp serves both counters; -1 means no record has been written yet.
     */
    public long lastUpdateTime = -1;
    public int playCount = 0;

    public static int getCloseCount() {
        String json = CounterUtils.getPlayCloseCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyPlayCloseCounter dailyPlayCloseCounter = new DailyPlayCloseCounter();
        try {
            dailyPlayCloseCounter.parseJson(new JSONObject(json));
            // A stale record, or one with no valid timestamp, gives 0 and is left as it is in
            // storage.
            if (!isSameDay(dailyPlayCloseCounter.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyPlayCloseCounter.closeCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    /**
     * Works the same way as getCloseCount; only the returned field differs.
     */
    public static int getPlayCount() {
        String json = CounterUtils.getPlayCloseCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyPlayCloseCounter dailyPlayCloseCounter = new DailyPlayCloseCounter();
        try {
            dailyPlayCloseCounter.parseJson(new JSONObject(json));
            if (!isSameDay(dailyPlayCloseCounter.lastUpdateTime, System.currentTimeMillis())) {
                return 0;
            }
            return dailyPlayCloseCounter.playCount;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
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
                Logger2.printStackTraceOnly(e);
            }
        }
        return false;
    }

    public static void recordClose(Context context) {
        String json = CounterUtils.getPlayCloseCounterJson();
        DailyPlayCloseCounter dailyPlayCloseCounter = new DailyPlayCloseCounter();
        // First write: closeCount becomes 1 and playCount keeps its default of 0.
        if (TextUtils.isEmpty(json)) {
            dailyPlayCloseCounter.closeCount = 1;
            dailyPlayCloseCounter.lastUpdateTime = System.currentTimeMillis();
            CounterUtils.savePlayCloseCounterJson(context, dailyPlayCloseCounter.toJson().toString());
            return;
        }
        try {
            dailyPlayCloseCounter.parseJson(new JSONObject(json));
            if (isSameDay(dailyPlayCloseCounter.lastUpdateTime, System.currentTimeMillis())) {
                // lastUpdateTime is not moved, so it stays at the first write of the period,
                // whichever counter made it.
                dailyPlayCloseCounter.closeCount++;
            } else {
                dailyPlayCloseCounter.closeCount = 1;
                // Clearing the play count keeps an earlier period from carrying over: a stored
                // record with close 2 and play 5 from an earlier period becomes close 1 and play
                // 0.
                dailyPlayCloseCounter.playCount = 0;
                dailyPlayCloseCounter.lastUpdateTime = System.currentTimeMillis();
            }
            CounterUtils.savePlayCloseCounterJson(context, dailyPlayCloseCounter.toJson().toString());
        } catch (Exception e) {
            // A parse failure is only logged and nothing is saved, so this close is not counted.
            Logger2.printStackTraceOnly(e);
        }
    }

    public static void recordPlay(Context context) {
        String json = CounterUtils.getPlayCloseCounterJson();
        DailyPlayCloseCounter dailyPlayCloseCounter = new DailyPlayCloseCounter();
        if (TextUtils.isEmpty(json)) {
            // First write: playCount becomes 1 and closeCount keeps its default of 0.
            dailyPlayCloseCounter.playCount = 1;
            dailyPlayCloseCounter.lastUpdateTime = System.currentTimeMillis();
            CounterUtils.savePlayCloseCounterJson(context, dailyPlayCloseCounter.toJson().toString());
            return;
        }
        try {
            dailyPlayCloseCounter.parseJson(new JSONObject(json));
            if (isSameDay(dailyPlayCloseCounter.lastUpdateTime, System.currentTimeMillis())) {
                dailyPlayCloseCounter.playCount++;
            } else {
                dailyPlayCloseCounter.playCount = 1;
                // Mirrors recordClose: a stored record with play 4 and close 3 from an earlier
                // period becomes play 1 and close 0.
                dailyPlayCloseCounter.closeCount = 0;
                dailyPlayCloseCounter.lastUpdateTime = System.currentTimeMillis();
            }
            CounterUtils.savePlayCloseCounterJson(context, dailyPlayCloseCounter.toJson().toString());
        } catch (Exception e) {
            // A parse failure is only logged and nothing is saved, so this play is not counted.
            Logger2.printStackTraceOnly(e);
        }
    }
}
