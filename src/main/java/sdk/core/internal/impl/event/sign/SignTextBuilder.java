/*
 * Builds a signature string for an event JSON object. Selected underscore-prefixed fields are read
 * and joined as key=value pairs separated by & in a fixed alphabetical key order. The result is
 * passed to BaseForecastBinding.encrypt with its key. The class is a singleton reached through
 * Holder.instance, which also owns a fixed pool of 100 threads. An exception while assembling the
 * text is logged with error code 20005 and yields an empty string.
 */
package sdk.core.internal.impl.event.sign;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.log.DebugLogger;
import sdk.core.internal.impl.log.Logger2;
import sdk.core.internal.impl.util.NullCheck;
import sdk.core.internal.impl.util.prefs.BaseForecastBinding;
import sdk.core.internal.impl.util.prefs.PrefsStore;
import sdk.logging.core.impl.output.console.ConsoleLog;

import org.json.JSONObject;

public final class SignTextBuilder extends BaseSignBuilder {

    /**
     * Fixed-size pool of 100 threads, created when Holder is first initialized; its thread names
     * come from a NamedThreadFactory bound to this instance.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(100,new NamedThreadFactory(this));

    private SignTextBuilder() {
    }

    /**
     * Lazy-holder idiom: the JVM creates instance once, on first access to Holder, and class
     * initialization makes that thread-safe.
     */
    public static final class Holder {
        public static final SignTextBuilder instance = new SignTextBuilder();
    }

    public final String buildSignText(JSONObject inputJson) {
        StringBuilder signature = null;
        try {
            signature = new StringBuilder();
            // The opt getters do not throw for missing keys: an absent number comes back as 0 and
            // an absent string as "". A missing _ts therefore still contributes _ts=0.
            int eventType = inputJson.optInt("_event_type");
            String eventName = inputJson.optString("_event_name");
            String eventId = inputJson.optString("_event_id");
            String distinctId = inputJson.optString("_distinct_id");
            String sessionId = inputJson.optString("_session_id");
            String visitorId = inputJson.optString("_visitor_id");
            String accountId = inputJson.optString("_account_id");
            long logTime = inputJson.optLong("_ts");

            // Keys are appended in alphabetical order (_account_id, _appkey, _distinct_id,
            // _event_id, _event_name, _session_id, _ts, _visitor_id). An empty value omits its
            // pair entirely instead of writing key=.
            if (NullCheck.isNotEmpty(accountId)) {
                signature.append("_account_id")
                        .append("=").append(accountId).append("&");
            }
            String appKey;
            // The SDK's own request-cost event is signed with a fixed app key
            if (eventType == -1 && eventName.equals("sdkRCRequestCost")) {
                appKey = "YOUR_APP_KEY";
            } else {
                appKey = inputJson.optString("_appkey");
            }

            if (NullCheck.isNotEmpty(appKey)) {
                signature.append("_appkey")
                        .append("=").append(appKey).append("&");
            }
            if (NullCheck.isNotEmpty(distinctId)) {
                signature.append("_distinct_id")
                        .append("=").append(distinctId).append("&");
            }
            if (NullCheck.isNotEmpty(eventId)) {
                signature.append("_event_id")
                        .append("=").append(eventId).append("&");
            }
            if (NullCheck.isNotEmpty(eventName)) {
                signature.append("_event_name")
                        .append("=").append(eventName).append("&");
            }
            if (NullCheck.isNotEmpty(sessionId)) {
                signature.append("_session_id")
                        .append("=").append(sessionId).append("&");
            }
            // _ts is always written, even when 0, and is always followed by &. Example: account
            // a1, app key k and ts 100 with no other fields give
            // _account_id=a1&_appkey=k&_ts=100&. Adding visitor v gives ...&_ts=100&_visitor_id=v.
            signature.append("_ts").append("=")
                    .append(logTime).append("&");
            if (NullCheck.isNotEmpty(visitorId)) {
                signature.append("_visitor_id")
                        .append("=").append(visitorId);
            }
        } catch (Exception e) {
            // Clearing the builder makes the return produce the empty string instead of encrypting
            // partial text.
            signature = null;
            PrefsStore.logError(20005, e.toString(), null, "SolarEngineSDK.Api", "setSignText()", 0);
            Logger2 logger = SdkContext.Holder.instance.getLogger();
            String message = e.toString();
            // Console output happens only when the SDK logger, cast to DebugLogger, has
            // debugEnabled set.
            if (((DebugLogger) logger).debugEnabled) {
                ConsoleLog.error("SolarEngineSDK.Api", message);
            }
        }

        // Encryption runs outside the try, so an exception thrown by encrypt reaches the caller
        // instead of being logged here.
        return NullCheck.isNull(signature) ? "" : BaseForecastBinding.encrypt(String.valueOf(signature), BaseForecastBinding.getKey());
    }
}
