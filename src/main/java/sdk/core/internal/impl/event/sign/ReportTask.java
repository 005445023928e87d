/*
 * Signs one stored event and posts it to the report endpoint. run first rewrites the event's JSON
 * in place through convert2SignedEvent, which adds the signature from the shared SignTextBuilder
 * and a send delay. It then wraps that JSON in a one-element array and sends it through HttpClient
 * with a ReportResponseHandler. The eventId field holds the event's JSON text and is overwritten,
 * so the same EventRecord carries the signed form afterwards.
 */
package sdk.core.internal.impl.event.sign;

import sdk.common.log.impl.printer.LogPrinter;
import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.db.EventRecord;
import sdk.core.internal.impl.event.HttpClient;
import sdk.core.internal.impl.event.HttpRequest;
import sdk.core.internal.impl.log.DebugLogger;
import sdk.core.internal.impl.util.NullCheck;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {

    public final EventRecord event;
    public final SignTextBuilder sender;

    public ReportTask(SignTextBuilder sender, EventRecord event) {
        this.sender = sender;
        this.event = event;
    }



    @Override
    public void run() {

        // Null comes back only when event is null; on a JSON failure the event is returned
        // unchanged, so reporting still goes on.
        if (NullCheck.isNull(convert2SignedEvent())) {
            return;
        }

        //转换成JSONArray
        JSONArray data = new JSONArray();
        try {
            // eventId now holds the rewritten JSON; if it does not parse, the array stays empty
            // and the length check below ends the run.
            data.put(new JSONObject(event.eventId));
        } catch (JSONException e) {
            ((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logException(e);
        }

        SdkContext context = SdkContext.Holder.INSTANCE;
        if (((DebugLogger) context.getLogger()).logEnabled) {
            LogPrinter.INSTANCE.debug("SolarEngineSDK.Api", "report debugModel data:" + data);
        }

        if (data.length() <= 0) {
            if (((DebugLogger) context.getLogger()).logEnabled) {
                LogPrinter.INSTANCE.debug("SolarEngineSDK.Api", "request body length must be > 0");
            }
            return;
        }

        //获取url
        String url = ReportUrlProvider.get();

        int timeout = context.getConfig().reportTimeoutSeconds;

        HttpRequest request = new HttpRequest();
        request.url = url;
        // Configured seconds become milliseconds, so 15 gives 15000; zero or negative falls back
        // to 60000.
        request.setTimeout(timeout > 0 ? timeout * 1000 : 60 * 1000);
        String body = data.toString().replaceAll("\n", "");
        request.setBody(body);
        HttpClient.getInstance().send(request, new ReportResponseHandler(sender));
    }

    private EventRecord convert2SignedEvent() {
        if (NullCheck.isNull(event)) {
            return null;
        }
        try {
            JSONObject eventObj = new JSONObject(event.eventId);
            String signText = sender.buildSignText(eventObj);

            // optLong yields 0 when _ts is absent or not numeric, which makes send_event_duration
            // the whole current epoch time in milliseconds. Example: _ts 1000 at currentTimeMillis
            // 4000 gives 3000.
            long now = eventObj.optLong("_ts");

            JSONObject properties = eventObj.optJSONObject("properties");
            // _si is added only when a signature was produced and the event has a properties
            // object; otherwise the event goes out unsigned.
            if (NullCheck.isNotEmpty(signText) && NullCheck.isNotNull(properties)) {
                properties.put("_si", signText);
            }

            JSONObject customProperties = eventObj.optJSONObject("custom_properties");
            if (NullCheck.isNotNull(customProperties)) {
                customProperties.put("send_event_duration",
                        System.currentTimeMillis() - now);
            } else {
                customProperties = new JSONObject();
                customProperties.put("send_event_duration",
                        System.currentTimeMillis() - now);
                eventObj.put("custom_properties", customProperties);
            }

            // This write-back happens only if every put succeeded; a JSONException above leaves
            // eventId as it was.
            event.eventId = eventObj.toString();
            return event;
        } catch (JSONException e) {
            ((DebugLogger) SdkContext.Holder.INSTANCE.getLogger()).logException(e);
            // the unsigned event is still reported
            return event;
        }
    }

}
