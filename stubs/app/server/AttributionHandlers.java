// Stand-in for the attribution SDK's servers: event reports and the global settings.
package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * attribution/event: a JSON array of events; each must carry properties._si (its signature), else
 * 400; answers {"status":0,"count":N} and keeps the events in {@link #events}.
 * rule/config/global/info: {"_appkey":K}; answers {"status":0,"data":{"appkey":K}}, or status 1 and
 * no data without a key.
 */
public final class AttributionHandlers {
    /** The events taken, oldest first. */
    public static final List<JsonObject> events = new ArrayList<>();

    private AttributionHandlers() {}

    static void register() {
        StandInServer.on("attribution/event", r -> {
            JsonArray batch = JsonParser.parseString(r.body).getAsJsonArray();
            for (JsonElement e : batch) {
                JsonObject props = e.getAsJsonObject().getAsJsonObject("properties");
                if (props == null || !props.has("_si")) throw new StandInServer.Status(400, "unsigned event");
            }
            synchronized (events) {
                for (JsonElement e : batch) events.add(e.getAsJsonObject());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("count", batch.size());
            return answer;
        });
        StandInServer.on("rule/config/global/info", r -> {
            JsonObject request = JsonParser.parseString(r.body).getAsJsonObject();
            String key = request.has("_appkey") ? request.get("_appkey").getAsString() : "";
            JsonObject answer = new JsonObject();
            answer.addProperty("status", key.isEmpty() ? 1 : 0);
            if (!key.isEmpty()) {
                JsonObject data = new JsonObject();
                data.addProperty("appkey", key);
                answer.add("data", data);
            }
            return answer;
        });
    }
}
