// Stand-in for the online-parameters server: answers an app's parameters from data/params.json.
package app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** GET config/params?pkg=PACKAGE: {"code":0,"params":{...}} for a package the data file lists, else 404. */
final class ConfigHandlers {
    private ConfigHandlers() {}

    static void register() {
        StandInServer.on("config/params", r -> {
            JsonElement params = StandInServer.data("params.json").getAsJsonObject().get(r.param("pkg"));
            if (params == null) throw new StandInServer.Status(404, "no parameters for " + r.param("pkg"));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 0);
            answer.add("params", params);
            return answer;
        });
    }
}
