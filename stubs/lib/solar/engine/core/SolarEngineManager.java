// Stand-in for the attribution SDK's tracking entry: an event is stored in the bundled event table (se_track_event) and reported signed through the bundled ReportTask.
package lib.solar.engine.core;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.solar.engine.core.event.TrackEvent;
import lib.solar.engine.core.event.TrackEventType;
import lib.solar.engine.core.model.ActionItem;
import lib.solar.engine.core.model.PurchaseItem;
import lib.solar.engine.core.util.storage.SuperProperties;
import lib.solarsdk.internal.core.log.impl.SolarLogger;
import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.db.EventRecord;
import sdk.core.internal.impl.event.sign.ReportTask;
import sdk.core.internal.impl.event.sign.SignTextBuilder;

public class SolarEngineManager {
    public static final class Holder {
        public static final SolarEngineManager INSTANCE = new SolarEngineManager();
    }

    public volatile boolean ready;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public void trackAction(ActionItem item) {
        JSONObject preset = new JSONObject();
        try {
            preset.put("_action_name", item.actionName).put("_action_value", item.actionValue);
        } catch (JSONException e) {
            ((ErrorReporter) SolarCore.Holder.INSTANCE.getErrorReporter()).report(e);
        }
        track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APP_ACTION, "_appAction", preset, null, item.properties));
    }

    public void trackPurchase(PurchaseItem item) {
        JSONObject preset = new JSONObject();
        try {
            preset.put("_order_id", item.orderId).put("_pay_amount", item.amount).put("_currency_type", item.currency)
                    .put("_pay_type", item.payType).put("_product_id", item.productId).put("_product_name", item.productName)
                    .put("_product_num", item.count).put("_pay_status", item.status).put("_fail_reason", item.failReason);
        } catch (JSONException e) {
            ((ErrorReporter) SolarCore.Holder.INSTANCE.getErrorReporter()).report(e);
        }
        track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_PURCHASE, "_appPur", preset, null, item.properties));
    }

    public synchronized void track(TrackEvent event) {
        SolarCore core = SolarCore.Holder.INSTANCE;
        if (!ready || core.db == null || !core.config.trackEnabled) {
            SolarLogger.warn("SolarEngineSDK.SolarEngine", "event not tracked, SDK not ready: " + event.eventName);
            return;
        }
        long now = System.currentTimeMillis();
        try {
            JSONObject properties = SuperProperties.copy();
            putAll(properties, event.presetProperties);
            putAll(properties, event.properties);
            JSONObject json = new JSONObject().put("_event_type", event.type.code).put("_event_name", event.eventName)
                    .put("_event_id", UUID.randomUUID().toString()).put("_distinct_id", core.getSession().getUserId())
                    .put("_appkey", SdkContext.Holder.instance.appKey).put("_oaid", core.getSession().oaid).put("_ts", now).put("properties", properties);
            if (event.customProperties != null) json.put("custom_properties", event.customProperties);
            ContentValues row = new ContentValues();
            row.put("eventId", json.getString("_event_id"));
            row.put("eventData", json.toString());
            row.put("ts", now);
            row.put("state", 0);
            row.put("tms", now);
            row.put("importanceLevel", 0);
            row.put("trackEventName", event.eventName);
            core.db.getWritableDatabase().insert("se_track_event", null, row);
            SignTextBuilder sender = SignTextBuilder.Holder.instance;
            sender.executor.execute(new ReportTask(sender, new EventRecord(json.toString(), "", 0, now, now, event.eventName, 0)));
        } catch (JSONException e) {
            ((ErrorReporter) core.getErrorReporter()).report(e);
        }
    }

    private static void putAll(JSONObject into, JSONObject from) throws JSONException {
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}
