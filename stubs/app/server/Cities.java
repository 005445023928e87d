// Stand-in server data: the regions of data/cities.json, shared by the weather and geo handlers.
package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class Cities {
    private Cities() {}

    static List<JsonObject> all() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StandInServer.data("cities.json").getAsJsonObject().getAsJsonArray("regions")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonArray hot() throws IOException {
        return StandInServer.data("cities.json").getAsJsonObject().getAsJsonArray("hot");
    }

    static JsonObject byAdcode(String adcode) throws IOException {
        for (JsonObject c : all()) if (c.get("adcode").getAsString().equals(adcode)) return c;
        return null;
    }

    /** The region nearest to lng,lat; among equally near ones the finest grade. */
    static JsonObject nearest(double lng, double lat) throws IOException {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject c : all()) {
            double dx = c.get("lng").getAsDouble() - lng, dy = c.get("lat").getAsDouble() - lat;
            double d = dx * dx + dy * dy;
            if (d < bestD || (d == bestD && c.get("grade").getAsInt() > best.get("grade").getAsInt())) {
                best = c;
                bestD = d;
            }
        }
        return best;
    }

    /** Parses a coordinate query; a missing or malformed one is a 400. */
    static double coord(StandInServer.Request r, String name) {
        try {
            return Double.parseDouble(r.param(name));
        } catch (NumberFormatException e) {
            throw new StandInServer.Status(400, "bad " + name + ": " + r.param(name));
        }
    }
}
