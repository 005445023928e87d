/*
 * Downloads global settings on a repeating schedule. fetchSettings posts the app key as JSON. On a
 * usable response it saves the "data" object under the setting_data cache key and calls
 * SettingRefresher. Every outcome, including failures, empty bodies and parse errors, ends in
 * scheduleNext. scheduleNext clamps the configured delay between a minimum and a maximum and
 * schedules a RefreshTask on this instance's Timer. That task calls fetchSettings again, so one
 * call keeps the cycle going.
 */
package sdk.core.internal.impl.event.sign;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import sdk.common.log.impl.printer.LogPrinter;
import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.event.HttpClient;
import sdk.core.internal.impl.event.HttpRequest;
import sdk.core.internal.impl.event.HttpResult;
import sdk.core.internal.impl.event.ResponseBody2;
import sdk.core.internal.impl.event.ResponseCallback;
import sdk.core.internal.impl.log.DebugLogger;
import sdk.core.internal.impl.util.NullCheck;
import sdk.core.internal.impl.util.settings.SettingCache;
import sdk.core.internal.impl.util.settings.SettingRefresher;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFetcher extends BaseTask {

    /**
     * Passed to every RefreshTask, which resolves it once when constructed.
     */
    public WeakReference<SettingsFetcher> selfRef = new WeakReference<>(this);
    /**
     * java.util.Timer runs its scheduled tasks one after another on a single background thread of
     * its own.
     */
    public Timer timer = new Timer();


    public void fetchSettings() {
        JSONObject data = new JSONObject();
        try {
            data.put("_appkey", SdkContext.Holder.INSTANCE.appKey);
        } catch (JSONException e) {
            ((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logException(e);
        }
        SdkContext context = SdkContext.Holder.INSTANCE;
        if (((DebugLogger) context.getLogger()).logEnabled) {
            LogPrinter.INSTANCE.debug("SolarEngineSDK.GetSettingService", "body:" + data.toString());
        }

        //获取请求超时时间
        int timeout = context.getConfig().settingsTimeoutSeconds;

        HttpRequest request = new HttpRequest();
        request.url = "https://rules.example/rule/config/global/info";
        // Seconds become milliseconds, as for reports; a zero or negative settingsTimeoutSeconds
        // gives 60000.
        request.setTimeout(timeout > 0 ? timeout * 1000 : 60 * 1000);
        String body = data.toString().replaceAll("\n", "");
        request.setBody(body);

        if (NullCheck.isNull(request)) {
            if (((DebugLogger) context.getLogger()).logEnabled) {
                LogPrinter.INSTANCE.debug("SolarEngineSDK.GetSettingService", "get setting request is null");
            }
            return;
        }

        HttpClient.getInstance().send(request, new ResponseCallback() {
            @Override
            public void onResponse(HttpRequest request, HttpResult result) {
                if (NullCheck.isNull(result)) {
                    if (((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logEnabled) {
                        LogPrinter.INSTANCE.debug("SolarEngineSDK.GetSettingService", "http response is null");
                    }
                    scheduleNext(SettingsFetcher.this);
                    return;
                }
                try {
                    ResponseBody2 body = result.body;
                    if (NullCheck.isNull(body)) {
                        scheduleNext(SettingsFetcher.this);
                        return;
                    }
                    String content = body.content();
                    if (TextUtils.isEmpty(content)) {
                        scheduleNext(SettingsFetcher.this);
                        return;
                    }

                    if (((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logEnabled) {
                        LogPrinter.INSTANCE.info("SolarEngineSDK.GetSettingService",
                                "get setting response------:" + content);
                    }

                    try {
                        JSONObject obj = new JSONObject(content);
                        // Only the nested "data" object is kept. If it is missing or not an
                        // object, caching is skipped and just the next attempt is scheduled.
                        obj = obj.optJSONObject("data");
                        if (NullCheck.isNull(obj)) {
                            scheduleNext(SettingsFetcher.this);
                            return;
                        }
                        String key = "setting_data";
                        // The data object is stored as one serialised string, and refresh is
                        // called only after the save, so it runs with the new text already cached.
                        SettingCache.save(key, obj.toString());
                        SettingRefresher.refresh();
                        scheduleNext(SettingsFetcher.this);
                    } catch (JSONException e) {
                        ((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logException(e);
                        scheduleNext(SettingsFetcher.this);
                    }
                } catch (Exception e) {
                    ((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logException(e);
                    scheduleNext(SettingsFetcher.this);
                }
            }

            @Override
            public void onFailure(HttpRequest request, HttpResult result) {
                // A failed request is not retried at once; it waits the same clamped delay as a
                // successful one.
                scheduleNext(SettingsFetcher.this);
            }
        });
    }

    public static void scheduleNext(SettingsFetcher fetcher) {
        SdkContext context = SdkContext.Holder.INSTANCE;
        long delay = context.getConfig().delaySeconds * 1000L;

        // Fallbacks used when a configured bound is zero or negative: 1800000 ms is 30 minutes and
        // 86400000 ms is 24 hours.
        final long MIN = 1800000L;
        final long MAX = 86400000L;
        long min = context.getConfig().minDelaySeconds;
        if (min <= 0) {
            min = MIN;
        } else {
            min *= 1000;
        }
        long max = context.getConfig().maxDelaySeconds;
        if (max <= 0) {
            max = MAX;
        } else {
            max *= 1000;
        }

        // Example: delaySeconds 600 gives 600000 ms, below the 1800000 default minimum, so the
        // wait becomes 30 minutes. The minimum is tested first, so if min exceeds max, min wins.
        if (delay < min) {
            delay = min;
        } else if (delay > max) {
            delay = max;
        }
        // timer is a public, non-final field and may hold null, in which case no further fetch is
        // scheduled. Scheduling on a cancelled Timer throws IllegalStateException.
        if (NullCheck.isNotNull(fetcher.timer)) {
            fetcher.timer.schedule(new RefreshTask(fetcher.selfRef), delay);
        }
    }

    public static class RefreshTask extends TimerTask {

        public WeakReference<SettingsFetcher> ownerRef;
        public SettingsFetcher owner;

        /**
         * The weak reference is resolved here, when the task is scheduled, and the result is kept
         * in the strong owner field. The fetcher therefore stays reachable until the task runs. If
         * the fetcher was already collected, owner stays null and run does nothing.
         */
        public RefreshTask(WeakReference<SettingsFetcher> ownerRef) {
            this.ownerRef = ownerRef;
            if (NullCheck.isNotNull(ownerRef)) {
                try {
                    owner = this.ownerRef.get();
                } catch (Exception ignore) {
                }
            }
        }

        @Override
        public void run() {
            // fetchSettings schedules the next RefreshTask itself once its request completes,
            // which continues the cycle.
            if (NullCheck.isNotNull(owner)) {
                owner.fetchSettings();
            }
        }
    }
}
