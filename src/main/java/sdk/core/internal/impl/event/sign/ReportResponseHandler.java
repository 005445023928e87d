/*
 * Logs the outcome of an event report request. Failures are described and logged. Responses are
 * checked step by step (result, body, text, JSON), and a debug message is printed at the first
 * missing piece. A response counts as success only when its body parses as a JSON object with a
 * "status" key. Everything goes to the log; nothing is returned or retried.
 */
package sdk.core.internal.impl.event.sign;

import android.text.TextUtils;

import sdk.common.log.impl.printer.LogPrinter;
import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.event.HttpRequest;
import sdk.core.internal.impl.event.HttpResult;
import sdk.core.internal.impl.event.ResponseBody2;
import sdk.core.internal.impl.event.ResponseCallback;
import sdk.core.internal.impl.log.DebugLogger;
import sdk.core.internal.impl.util.NullCheck;

import org.json.JSONObject;

public class ReportResponseHandler implements ResponseCallback {

    public ReportResponseHandler(SignTextBuilder sender) {
    }

    @Override
    public void onFailure(HttpRequest request, HttpResult result) {
        DebugLogger logger = (DebugLogger) SdkContext.Holder.INSTANCE.getLogger();
        // The description is built even when logging is off; only the print depends on logEnabled.
        String description = HttpResult.describe(result);
        if (logger.logEnabled) {
            LogPrinter.INSTANCE.debug("SolarEngineSDK.Api", description);
        }
    }

    @Override
    public void onResponse(HttpRequest request, HttpResult result) {
        if (NullCheck.isNull(result)) {
            if (((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logEnabled) {
                LogPrinter.INSTANCE.debug("SolarEngineSDK.Api", "http response is null");
            }
            return;
        }
        try {
            ResponseBody2 body = result.body;
            if (NullCheck.isNull(body)) {
                if (((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logEnabled) {
                    LogPrinter.INSTANCE.debug("SolarEngineSDK.Api", "response body is null");
                }
                return;
            }
            String content = body.content();
            SdkContext context = SdkContext.Holder.INSTANCE;
            if (((DebugLogger) context.getLogger()).logEnabled) {
                LogPrinter.INSTANCE.info("SolarEngineSDK.Api", "event report response : " + content);
            }

            // TextUtils.isEmpty treats null and "" alike, so a null content() stops here rather
            // than reaching the JSONObject constructor.
            if (TextUtils.isEmpty(content)) {
                if (((DebugLogger) context.getLogger()).logEnabled) {
                    LogPrinter.INSTANCE.debug("SolarEngineSDK.Api", "body result is empty");
                }
                return;
            }
            // Only the presence of the status key is tested, not its value. Text that is not a
            // JSON object throws JSONException here, and the outer catch logs it.
            JSONObject response = new JSONObject(content);
            if (!response.has("status")) {
                if (((DebugLogger) context.getLogger()).logEnabled) {
                    LogPrinter.INSTANCE.debug("SolarEngineSDK.Api", "data object no status");
                }
                return;
            }
            if (((DebugLogger) context.getLogger()).logEnabled) {
                LogPrinter.INSTANCE.info("SolarEngineSDK.Api", "event report success!");
            }
        } catch (Exception e) {
            ((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logException(e);
        }
    }

}
