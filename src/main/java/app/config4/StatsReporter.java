/*
 * Sends analytics events through EventTracker and fetches a remote configuration string.
 * fetchConfig builds a URL from the brand id, posts an empty body from a BackgroundExecutor task,
 * and passes the response tag or an empty string to the callback. setReportLevel turns rising
 * levels into events that carry the CPU ABI and the elapsed time, keeping the highest level and
 * the first start time in static state shared by all callers. Every send helper ends in send,
 * which copies the parameters before tracking.
 */
package app.config4;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.branorio.analytics.EventTracker;
import com.qds.h.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.device.util.KvStore;
import app.device.util.Logger2;
import app.device.util.UsageTracker;
import app.sdk.core.base.task.BackgroundExecutor;
import app.event.http.HttpClient;
import app.event.http.HttpTask;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

public final class StatsReporter {
    /**
     * -1 means no level yet, so the first call with any level of 0 or more is accepted.
     */
    private static int reportLevel = -1;
    /**
     * Zero means unset; the first accepted setReportLevel call sets it, and nothing resets it.
     */
    private static long startTimeMillis = 0;

    private StatsReporter() {
    }

    public static void fetchConfig(String brandId, final Callback2 callback) {
        StringBuilder builder = new StringBuilder();
        final String url = StringBuilderHelper.decodeInto(new byte[]{}, 203, builder, brandId);
        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 252), url);

        // The request runs inside the submitted task, so the callback is called from that task.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpClient client = new HttpClient();
                HttpTask task = client.postStringBody(url, "");
                // Any other value gives the callback an empty string, so callers can't tell a
                // failure from an empty result.
                if (task.getTimeout() == 200) {
                    String msg = StringDecoder.decodeString(new byte[]{}, 124) + task.getTag();
                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 157), msg);
                    if (callback != null) {
                        callback.onResult(task.getTag());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 71), Base64Decryptor.decodeString(new byte[]{}, 221));
                }
            }
        });
    }

    public static void setReportLevel(int level) {
        // Levels only rise: after level 2, a call with 1 or 2 returns at once, while 3 is
        // accepted.
        if (level <= reportLevel) {
            return;
        }
        reportLevel = level;
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis();
        }
        String targetEvent = "";
        // Only levels 1 to 3 name an event; any other accepted level still raises reportLevel but
        // sends nothing.
        switch (reportLevel) {
            case 1:
                targetEvent = Base64Decryptor.decodeString(new byte[]{}, 119);
                break;
            case 2:
                targetEvent = Base64Decryptor.decodeString(new byte[]{}, 243);
                break;
            case 3:
                targetEvent = StringDecoder.decodeString(new byte[]{}, 238);
                break;
        }

        if (targetEvent.length() > 0) {
            Map<String, String> extra = new ArrayMap<>(1);
            String flavor = Build.CPU_ABI;
            extra.put(Base64Decryptor.decodeString(new byte[]{}, 101), flavor);
            // Elapsed time, capped at ten minutes and rounded down to 100 ms
            long diff = System.currentTimeMillis() - startTimeMillis;
            // For example, 1,234 ms becomes 1,200, 700,000 ms becomes 600,000, and a negative
            // difference becomes -1.
            if (diff > 600000l) {
                diff = 600000l;
            } else if (diff < 0) {
                diff = -1;
            } else {
                diff = diff / 100 * 100;
            }
            String msg = "" + diff;
            extra.put(StringDecoder.decodeString(new byte[]{}, 7), msg);
            // For one decoded event name, an extra event is sent first with the same map.
            if (targetEvent.equals(StringDecoder.decodeString(new byte[]{}, 99))) {
                sendWithParams(StringDecoder.decodeString(new byte[]{}, 178), extra);
            }
            sendWithParams(targetEvent, extra);

            if (TextUtils.equals(targetEvent, StringDecoder.decodeString(new byte[]{}, 87))) {
                // Reads a stored integer with 0 as the default; when it is 0, writes 1 under a
                // decoded key and sends milliseconds since first use.
                if (KvStore.getInt5(StringDecoder.decodeString(new byte[]{}, 121), 0) == 0) {
                    Map<String, String> params2 = new HashMap<>();
                    String sinceFirstTs = UsageTracker.shared().getMillisSinceFirstUse() + "";
                    params2.put(StringDecoder.decodeString(new byte[]{}, 34), sinceFirstTs);
                    KvStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 136), 1);
                    sendWithParams(StringDecoder.decodeString(new byte[]{}, 105), params2);
                }
            }
        }
    }

    public static void sendEvent(String event) {
        // The name is both key and value: sendEvent("open") tracks "open" with {"open": "open"}.
        sendPair(event, event);
    }

    public static void send(String event, Map<String, String> params, boolean reportSegmentKey) {
        // Copies into a fresh HashMap so the tracker never gets the caller's map; null params give
        // an empty map.
        Map<String, String> params2 = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                params2.put(key, params.get(key));
            }
        }

        StringBuilder builder = new StringBuilder();
        String msg = StringBuilderHelper.decodeInto(new byte[]{}, 175, builder, event);
        Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 163), msg);
        EventTracker.trackEvent(event, params2);
    }

    public static void sendWithParams(String name, Map<String, String> params) {
        send(name, params, false);
    }

    public static void sendPair(String key, String value) {
        Map<String, String> params = new ArrayMap<>(1);
        params.put(key, value);
        sendWithParams(key, params);
    }

    public interface Callback2 {
        void onResult(String configStr);
    }

    /**
     * Returns 0 until a setReportLevel call has been accepted.
     */
    public static long getStartTimeMillis() {
        return startTimeMillis;
    }
}
