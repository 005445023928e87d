// Stand-in for the news server: channel list, message lists and the article pages they link to.
package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * msgApi/v5?vgtype=getTab (the channels of data/news.json), msgApi/v5?vgtype=getMsg&ctype=C (the
 * next batch of the channel's messages: each request of a channel gets the batch after the last
 * one) and qihooApi/v5 (the first channel's next batch). Each message links to news/article?id=N on
 * this server. An unknown channel or vgtype gets errno 1 with no data.
 */
final class NewsHandlers {
    static final int BATCH = 8;
    private static final Map<String, AtomicInteger> ASKED = new ConcurrentHashMap<>();

    private NewsHandlers() {}

    static void register() {
        StandInServer.on("msgApi/v5", r -> {
            switch (r.param("vgtype")) {
                case "getTab": return answer(0, channels());
                case "getMsg": return messages(r.param("ctype"));
                default: return answer(1, null);
            }
        });
        StandInServer.on("qihooApi/v5", r -> messages(channels().get(0).getAsJsonObject().get("c").getAsString()));
        StandInServer.on("news/article", r -> "<html><body><h1>" + r.param("id") + "</h1></body></html>");
    }

    private static JsonObject data() throws Exception {
        return StandInServer.data("news.json").getAsJsonObject();
    }

    private static JsonArray channels() throws Exception {
        return data().getAsJsonArray("channels");
    }

    private static Map<String, Object> answer(int errno, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errno", errno);
        m.put("sid", "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> messages(String channel) throws Exception {
        JsonObject d = data();
        int ch = -1;
        JsonArray chs = d.getAsJsonArray("channels");
        for (int i = 0; i < chs.size(); i++) {
            JsonObject c = chs.get(i).getAsJsonObject();
            if (c.get("c").getAsString().equals(channel) || c.get("name").getAsString().equals(channel)) ch = i;
        }
        if (ch < 0) return answer(1, null);
        int batch = ASKED.computeIfAbsent(channel, k -> new AtomicInteger()).getAndIncrement();
        JsonArray titles = d.getAsJsonArray("headlines"), sources = d.getAsJsonArray("sources");
        List<Map<String, String>> res = new ArrayList<>();
        for (int i = 0; i < BATCH; i++) {
            int n = batch * BATCH + i;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("t", titles.get((n + ch * 3) % titles.size()).getAsString());
            m.put("f", sources.get((n + ch) % sources.size()).getAsString());
            m.put("u", StandInServer.url() + "news/article?id=" + ch + "-" + n);
            m.put("p", (n * 7 + 3) + "分钟前");
            m.put("i", "");
            res.add(m);
        }
        Map<String, Object> versioned = new LinkedHashMap<>();
        versioned.put("version", String.valueOf(batch));
        versioned.put("res", res);
        return answer(0, versioned);
    }
}
