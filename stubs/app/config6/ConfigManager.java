// Stand-in for the online-parameters SDK's config manager: fetches the app's parameters from the server_url server.
package app.config6;

import android.content.Context;

import app.common.util.AppContext;
import app.network.ServerAddress;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link #loadStatus} asks GET {server_url}config/params?pkg=PACKAGE on a thread of its own, keeps
 * the "params" object's values and answers the callback with 0, or with the HTTP status (-1 when
 * nothing answered); the parameters held before stay where a load fails.
 */
public final class ConfigManager {
    public interface StatusCallback {
        void onStatus(int code);
    }

    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Map<String, String> params = new ConcurrentHashMap<>();

    private ConfigManager() {}

    public static ConfigManager getSharedInstance() {
        return INSTANCE;
    }

    public void loadStatus(StatusCallback callback) {
        Context context = AppContext.INSTANCE.getContext();
        String url = ServerAddress.or(null) + "config/params?pkg=" + URLEncoder.encode(context.getPackageName(), StandardCharsets.UTF_8);
        new Thread(() -> callback.onStatus(fetch(url)), "online-params").start();
    }

    private int fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            int status = c.getResponseCode();
            if (status != 200) return status;
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : answer.getAsJsonObject("params").entrySet()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The parameter, or "" when none is held. */
    public String getConfigString(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public String getConfigValue(String key) {
        return getConfigString(key);
    }
}
