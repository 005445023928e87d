// Stand-in for the stats server: takes the stats reporter's gzipped JSON batches at the server's root address.
package app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * POST / with a gzipped JSON body (the app's stats batches post to the address itself; where it
 * stores one, the path is hidden): answers {"code":200,"count":N}, N the number of values in the
 * batch's arrays, and keeps the batch in {@link #batches}. A body that is not gzipped JSON gets 400.
 */
public final class StatsHandlers {
    /** The batches taken, newest last. */
    public static final List<JsonObject> batches = new ArrayList<>();

    private StatsHandlers() {}

    static void register() {
        StandInServer.on("", r -> {
            JsonObject batch;
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(r.raw))) {
                batch = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new StandInServer.Status(400, "not a gzipped JSON batch");
            }
            int count = 0;
            for (java.util.Map.Entry<String, JsonElement> e : batch.entrySet()) {
                if (e.getValue().isJsonArray()) count += e.getValue().getAsJsonArray().size();
            }
            synchronized (batches) {
                batches.add(batch);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("count", count);
            return answer;
        });
    }
}
