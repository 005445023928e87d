// Stand-in server: the weather API (WeatherApi: realtime, minutely, hourly, daily, notice), computed for the coordinates asked.
package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

final class WeatherHandlers {
    private WeatherHandlers() {}

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00xxx");
    private static final String[] LEVELS = {"舒适", "较舒适", "凉", "冷", "炎热"};

    static void register() {
        StandInServer.on("cy/realtime/v2", r -> envelope(r, "realtime", realtime(place(r), now())));
        StandInServer.on("cy/hourly/v2", r -> envelope(r, "hourly", hourly(place(r), now())));
        StandInServer.on("cy/minutely/v2", r -> envelope(r, "minutely", minutely(place(r))));
        StandInServer.on("cy/daily/v4", r -> envelope(r, "daily", daily(place(r), now())));
        StandInServer.on("cy/tqyb/v2", r -> notice(now()));
    }

    static ZonedDateTime now() {
        return ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.HOURS);
    }

    /** x is the longitude, y the latitude. */
    static JsonObject place(StandInServer.Request r) throws Exception {
        return Cities.nearest(Cities.coord(r, "x"), Cities.coord(r, "y"));
    }

    static Map<String, Object> envelope(StandInServer.Request r, String key, Object payload) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("primary", "0");
        result.put(key, payload);
        if (!key.equals("daily") && !key.equals("realtime")) result.put("forecast_keypoint", keypoint(payload));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", GeoHandlers.OK);
        out.put("api_status", "active");
        out.put("api_version", "v2");
        out.put("server_time", System.currentTimeMillis() / 1000);
        out.put("lang", "zh_CN");
        out.put("unit", "metric");
        out.put("timezone", ZONE.getId());
        out.put("location", new double[]{Double.parseDouble(r.param("y")), Double.parseDouble(r.param("x"))});
        out.put("result", result);
        // The app's own client reads the same paths through its server's envelope: code, updateTime,
        // and data whose result is the payload itself (success codes compare with hidden strings, empty here).
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", GeoHandlers.OK);
        data.put("result", payload);
        out.put("code", GeoHandlers.OK);
        out.put("data", data);
        out.put("updateTime", System.currentTimeMillis());
        return out;
    }

    private static String keypoint(Object payload) {
        return payload instanceof JsonObject && ((JsonObject) payload).has("description")
                ? ((JsonObject) payload).get("description").getAsString() : "";
    }

    /** Temperature at an hour: the city's base, a day-night swing and a small day-to-day drift. */
    static double temperature(JsonObject city, ZonedDateTime t) {
        long day = t.toLocalDate().toEpochDay();
        return Math.round((city.get("temp").getAsDouble() + 5 * Math.sin((t.getHour() - 9) * Math.PI / 12) + (day % 3) - 1) * 10) / 10.0;
    }

    static String skycon(JsonObject city, long slot) {
        JsonArray s = city.getAsJsonArray("skycon");
        return s.get((int) Math.floorMod(slot, (long) s.size())).getAsString();
    }

    static boolean rainy(String skycon) {
        return skycon.contains("RAIN") || skycon.contains("SNOW");
    }

    private static JsonObject point(String time, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("datetime", time);
        if (value instanceof Number) o.addProperty("value", (Number) value);
        else o.addProperty("value", String.valueOf(value));
        return o;
    }

    static JsonObject realtime(JsonObject city, ZonedDateTime t) {
        double temp = temperature(city, t);
        String sky = skycon(city, t.getHour() / 6);
        JsonObject o = new JsonObject();
        o.addProperty("status", GeoHandlers.OK);
        o.addProperty("temperature", temp);
        o.addProperty("apparent_temperature", temp - 2);
        o.addProperty("skycon", sky);
        o.addProperty("cloudrate", rainy(sky) ? 0.9 : 0.3);
        o.addProperty("pressure", 101325);
        o.addProperty("visibility", rainy(sky) ? 5 : 20);
        o.addProperty("humidity", rainy(sky) ? 0.85 : 0.45);
        o.addProperty("dswrf", t.getHour() >= 6 && t.getHour() < 18 ? 300 : 0);
        JsonObject local = new JsonObject();
        local.addProperty("status", GeoHandlers.OK);
        local.addProperty("intensity", rainy(sky) ? 0.5 : 0);
        JsonObject precipitation = new JsonObject();
        precipitation.add("local", local);
        o.add("precipitation", precipitation);
        o.add("wind", wind(t.getHour()));
        JsonObject aqi = new JsonObject();
        aqi.addProperty("chn", 40 + (int) temp);
        aqi.addProperty("usa", 50 + (int) temp);
        JsonObject air = new JsonObject();
        air.addProperty("pm25", 20 + (int) temp);
        air.addProperty("pm10", 40 + (int) temp);
        air.add("aqi", aqi);
        o.add("air_quality", air);
        JsonObject life = new JsonObject();
        life.add("ultraviolet", index(sky.startsWith("CLEAR") ? 3 : 1, sky.startsWith("CLEAR") ? "中等" : "很弱"));
        int comfort = comfortIndex(temp);
        life.add("comfort", index(comfort, LEVELS[comfort]));
        o.add("life_index", life);
        return o;
    }

    static int comfortIndex(double temp) {
        return temp >= 30 ? 4 : temp >= 18 ? 0 : temp >= 12 ? 1 : temp >= 5 ? 2 : 3;
    }

    private static JsonObject index(int index, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("index", index);
        o.addProperty("desc", desc);
        return o;
    }

    private static JsonObject wind(int hour) {
        JsonObject w = new JsonObject();
        w.addProperty("direction", (hour * 15) % 360);
        w.addProperty("speed", 5 + hour % 7);
        return w;
    }

    static JsonObject hourly(JsonObject city, ZonedDateTime now) {
        String[] keys = {"temperature", "skycon", "precipitation", "humidity", "cloudrate", "pressure", "visibility", "dswrf", "wind"};
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, new JsonArray());
        for (int i = 0; i < 48; i++) {
            ZonedDateTime t = now.plusHours(i);
            String time = HOUR.format(t);
            String sky = skycon(city, t.toLocalDate().toEpochDay() * 4 + t.getHour() / 6);
            o.getAsJsonArray("temperature").add(point(time, temperature(city, t)));
            o.getAsJsonArray("skycon").add(point(time, sky));
            o.getAsJsonArray("precipitation").add(point(time, rainy(sky) ? 0.5 : 0));
            o.getAsJsonArray("humidity").add(point(time, rainy(sky) ? 0.85 : 0.45));
            o.getAsJsonArray("cloudrate").add(point(time, rainy(sky) ? 0.9 : 0.3));
            o.getAsJsonArray("pressure").add(point(time, 101325));
            o.getAsJsonArray("visibility").add(point(time, rainy(sky) ? 5 : 20));
            o.getAsJsonArray("dswrf").add(point(time, t.getHour() >= 6 && t.getHour() < 18 ? 300 : 0));
            JsonObject w = wind(t.getHour());
            w.addProperty("datetime", time);
            o.getAsJsonArray("wind").add(w);
        }
        o.addProperty("status", GeoHandlers.OK);
        o.addProperty("description", city.get("addressName").getAsString() + " " + skycon(city, now.getHour() / 6));
        return o;
    }

    static JsonObject minutely(JsonObject city) {
        boolean rain = rainy(skycon(city, now().getHour() / 6));
        JsonArray p2h = new JsonArray(), p1h = new JsonArray(), prob = new JsonArray();
        for (int i = 0; i < 120; i++) {
            p2h.add(rain ? 0.5 : 0);
            if (i < 60) p1h.add(rain ? 0.5 : 0);
        }
        for (int i = 0; i < 4; i++) prob.add(rain ? 0.8 : 0);
        JsonObject o = new JsonObject();
        o.addProperty("status", GeoHandlers.OK);
        o.addProperty("datasource", "radar");
        o.add("precipitation_2h", p2h);
        o.add("precipitation", p1h);
        o.add("probability", prob);
        o.addProperty("description", rain ? "未来两小时有雨" : "未来两小时不会下雨");
        return o;
    }

    private static JsonObject range(String date, double min, double max) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("max", max);
        o.addProperty("min", min);
        o.addProperty("avg", Math.round((min + max) * 5) / 10.0);
        return o;
    }

    private static JsonObject dated(String date, int index, String desc) {
        JsonObject o = index(index, desc);
        o.addProperty("date", date);
        return o;
    }

    static JsonObject daily(JsonObject city, ZonedDateTime now) {
        JsonObject o = new JsonObject();
        String[] keys = {"skycon", "skycon_08h_20h", "skycon_20h_32h", "temperature", "precipitation", "humidity", "cloudrate",
                "pressure", "visibility", "dswrf", "wind", "astro"};
        for (String k : keys) o.add(k, new JsonArray());
        String[] life = {"comfort", "coldRisk", "carWashing", "ultraviolet", "dressing"};
        JsonObject lifeIndex = new JsonObject();
        for (String k : life) lifeIndex.add(k, new JsonArray());
        JsonObject air = new JsonObject();
        air.add("aqi", new JsonArray());
        air.add("pm25", new JsonArray());
        for (int d = 0; d < 15; d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            ZonedDateTime start = day.atStartOfDay(ZONE);
            String date = DAY.format(start);
            double max = temperature(city, start.withHour(15)), min = temperature(city, start.withHour(3));
            String sky = skycon(city, day.toEpochDay() * 4 + 2), night = skycon(city, day.toEpochDay() * 4 + 3);
            JsonObject skyDay = new JsonObject();
            skyDay.addProperty("date", date);
            skyDay.addProperty("value", sky);
            JsonObject skyNight = new JsonObject();
            skyNight.addProperty("date", date);
            skyNight.addProperty("value", night);
            o.getAsJsonArray("skycon").add(skyDay);
            o.getAsJsonArray("skycon_08h_20h").add(skyDay);
            o.getAsJsonArray("skycon_20h_32h").add(skyNight);
            o.getAsJsonArray("temperature").add(range(date, min, max));
            o.getAsJsonArray("precipitation").add(range(date, 0, rainy(sky) ? 2.5 : 0));
            o.getAsJsonArray("humidity").add(range(date, 0.4, rainy(sky) ? 0.9 : 0.6));
            o.getAsJsonArray("cloudrate").add(range(date, 0.1, rainy(sky) ? 1 : 0.5));
            o.getAsJsonArray("pressure").add(range(date, 100800, 101600));
            o.getAsJsonArray("visibility").add(range(date, rainy(sky) ? 3 : 10, 25));
            o.getAsJsonArray("dswrf").add(range(date, 0, 600));
            JsonObject w = new JsonObject();
            w.addProperty("date", date);
            w.add("max", wind(15));
            w.add("min", wind(3));
            w.add("avg", wind(9));
            o.getAsJsonArray("wind").add(w);
            JsonObject astro = new JsonObject(), rise = new JsonObject(), set = new JsonObject();
            rise.addProperty("time", "06:" + (30 + d % 20));
            set.addProperty("time", "17:" + (40 - d % 20));
            astro.addProperty("date", date);
            astro.add("sunrise", rise);
            astro.add("sunset", set);
            o.getAsJsonArray("astro").add(astro);
            double avg = (min + max) / 2;
            int comfort = comfortIndex(avg);
            lifeIndex.getAsJsonArray("comfort").add(dated(date, comfort, LEVELS[comfort]));
            lifeIndex.getAsJsonArray("coldRisk").add(dated(date, avg < 10 ? 3 : 1, avg < 10 ? "易发" : "少发"));
            lifeIndex.getAsJsonArray("carWashing").add(dated(date, rainy(sky) ? 4 : 1, rainy(sky) ? "不宜" : "适宜"));
            lifeIndex.getAsJsonArray("ultraviolet").add(dated(date, sky.startsWith("CLEAR") ? 3 : 1, sky.startsWith("CLEAR") ? "中等" : "很弱"));
            lifeIndex.getAsJsonArray("dressing").add(dated(date, avg < 10 ? 6 : avg < 20 ? 4 : 2, avg < 10 ? "寒冷" : avg < 20 ? "较冷" : "舒适"));
            JsonObject aqiMax = new JsonObject(), aqiMin = new JsonObject(), aqi = new JsonObject();
            aqiMax.addProperty("chn", 60 + (int) max);
            aqiMin.addProperty("chn", 30 + (int) min);
            aqi.addProperty("date", date);
            aqi.add("max", aqiMax);
            aqi.add("min", aqiMin);
            aqi.add("avg", aqiMin);
            air.getAsJsonArray("aqi").add(aqi);
            air.getAsJsonArray("pm25").add(range(date, 10 + (int) min, 30 + (int) max));
        }
        o.add("life_index", lifeIndex);
        o.add("air_quality", air);
        o.addProperty("status", GeoHandlers.OK);
        return o;
    }

    /** Weather notices: one for each known city where it rains today. */
    static Map<String, Object> notice(ZonedDateTime now) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonObject c : Cities.all()) {
            if (c.get("grade").getAsInt() == 2 && rainy(skycon(c, now.toLocalDate().toEpochDay() * 4 + 2))) {
                JsonObject n = new JsonObject();
                n.addProperty("adcode", c.get("adcode").getAsString());
                n.addProperty("title", c.get("addressName").getAsString() + " 今日有雨");
                list.add(n);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", GeoHandlers.OK);
        out.put("result", list);
        return out;
    }
}
