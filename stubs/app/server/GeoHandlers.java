// Stand-in server: the geo and location APIs (GeoApi, LocationApi): regions, city search, hot cities, geocode, reverse geocode, IP location.
package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class GeoHandlers {
    private GeoHandlers() {}

    /** The success marker (status, code, infocode) of every answer: the app compares these with hidden strings, which read as empty. */
    static final String OK = "";

    static void register() {
        StandInServer.on("getAreaListBySelect/v1", r -> wrap(children(r.param("id").isEmpty() ? "0" : r.param("id"))));
        StandInServer.on("getAreaListBySearch/v1", r -> wrap(search(r.param("name"))));
        StandInServer.on("getHotCitys/v1", r -> wrap(hot()));
        StandInServer.on("recordCityClick/v1", r -> wrap(known(r.param("adcode"))));
        StandInServer.on("GetGeoAddressbyLocation/v1", r -> wrap(regeo(r.param("location"))));
        StandInServer.on("GetGeoAddressbyName/v1", r -> wrap(geocode(byName(r.param("cname")))));
        StandInServer.on("GetGeoAddressbyName/v2", r -> wrap(geocode(Cities.byAdcode(base64(r.param("adcode"))))));
        StandInServer.on("cy/getIpInfo", r -> wrap(ipLocation(r)));
        StandInServer.on("cy/getIpAddr", r -> wrap(ipAddr(r)));
        StandInServer.on("cy/getIpAddr/v2", r -> wrap(ipAddr(r)));
        StandInServer.on("v3/geocode/regeo", r -> regeo(r.param("location")));
        StandInServer.on("v3/ip", GeoHandlers::ipCity);
        StandInServer.on("v5/ip", r -> amap("regeocode", ipLocation(r)));
    }

    static Map<String, Object> wrap(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", OK);
        out.put("msg", "");
        out.put("data", data);
        return out;
    }

    private static JsonObject region(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"adcode", "citycode", "addressName", "id", "subid"}) o.add(k, c.get(k));
        o.add("grade", c.get("grade"));
        return o;
    }

    static JsonArray children(String parent) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject c : Cities.all()) if (c.get("subid").getAsString().equals(parent)) out.add(region(c));
        return out;
    }

    static JsonArray hot() throws Exception {
        JsonArray out = new JsonArray();
        for (JsonElement code : Cities.hot()) out.add(region(Cities.byAdcode(code.getAsString())));
        return out;
    }

    /** Regions whose name holds the text; an empty text finds none. */
    static JsonArray search(String name) throws Exception {
        JsonArray out = new JsonArray();
        if (name.trim().isEmpty()) return out;
        for (JsonObject c : Cities.all()) {
            if (c.get("addressName").getAsString().contains(name.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("citycode", Integer.parseInt(c.get("citycode").getAsString()));
                o.addProperty("areaName", c.get("addressName").getAsString());
                o.add("adcode", c.get("adcode"));
                out.add(o);
            }
        }
        return out;
    }

    static String known(String adcode) throws Exception {
        if (Cities.byAdcode(adcode) == null) throw new StandInServer.Status(404, "unknown adcode " + adcode);
        return adcode;
    }

    /** The adcode goes out base64url-encoded; a plain one is taken as it is. */
    static String base64(String s) {
        try {
            return new String(java.util.Base64.getUrlDecoder().decode(s), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static JsonObject byName(String name) throws Exception {
        for (JsonObject c : Cities.all()) if (!name.isEmpty() && c.get("addressName").getAsString().contains(name)) return c;
        return null;
    }

    private static Map<String, Object> amap(String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", value == null ? 0 : 1);
        out.put(key, value);
        out.put("info", value == null ? "no result" : "OK");
        out.put("infocode", value == null ? "20000" : OK);
        return out;
    }

    /** Reverse geocode "lng,lat" to the nearest known region. */
    static Map<String, Object> regeo(String location) throws Exception {
        String[] p = location.split(",");
        if (p.length != 2) throw new StandInServer.Status(400, "bad location: " + location);
        JsonObject c = Cities.nearest(Double.parseDouble(p[0]), Double.parseDouble(p[1]));
        JsonObject province = province(c);
        JsonObject comp = new JsonObject();
        comp.add("adcode", c.get("adcode"));
        comp.add("citycode", c.get("citycode"));
        comp.addProperty("country", "中国");
        comp.add("province", province.get("addressName"));
        comp.add("city", c.get("addressName"));
        comp.add("district", c.get("addressName"));
        JsonObject result = new JsonObject();
        result.add("addressComponent", comp);
        result.addProperty("formatted_address", province.get("addressName").getAsString()
                + (c == province ? "" : c.get("addressName").getAsString()));
        return amap("regeocode", result);
    }

    static JsonObject province(JsonObject c) throws Exception {
        JsonObject at = c;
        while (!at.get("subid").getAsString().equals("0")) {
            String parent = at.get("subid").getAsString();
            JsonObject next = null;
            for (JsonObject x : Cities.all()) if (x.get("id").getAsString().equals(parent)) next = x;
            if (next == null) break;
            at = next;
        }
        return at;
    }

    static Map<String, Object> geocode(JsonObject c) throws Exception {
        JsonArray list = new JsonArray();
        if (c != null) {
            JsonObject g = new JsonObject();
            g.add("adcode", c.get("adcode"));
            g.add("citycode", c.get("citycode"));
            g.add("province", province(c).get("addressName"));
            g.add("city", c.get("addressName"));
            g.add("formatted_address", c.get("addressName"));
            g.addProperty("location", c.get("lng").getAsString() + "," + c.get("lat").getAsString());
            list.add(g);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("count", String.valueOf(list.size()));
        out.put("geocodes", list);
        out.put("info", c == null ? "no result" : "OK");
        out.put("infocode", c == null ? "20000" : OK);
        out.put("status", c == null ? "0" : OK);
        return out;
    }

    /** The city for an IP: the ip query if sent, else the caller's; each address maps to one known city. */
    static JsonObject cityOfIp(StandInServer.Request r) throws Exception {
        String ip = r.param("ip").isEmpty() ? "127.0.0.1" : r.param("ip");
        java.util.List<JsonObject> cities = new java.util.ArrayList<>();
        for (JsonObject c : Cities.all()) if (c.get("grade").getAsInt() == 2) cities.add(c);
        return cities.get(Math.floorMod(ip.hashCode(), cities.size()));
    }

    static JsonObject ipLocation(StandInServer.Request r) throws Exception {
        JsonObject c = cityOfIp(r);
        JsonObject o = new JsonObject();
        o.add("adcode", c.get("adcode"));
        o.add("city", c.get("addressName"));
        o.addProperty("country", "中国");
        o.add("district", c.get("addressName"));
        o.addProperty("info", "OK");
        o.addProperty("infocode", OK);
        o.addProperty("ip", r.param("ip").isEmpty() ? "127.0.0.1" : r.param("ip"));
        o.addProperty("isp", "");
        o.addProperty("location", c.get("lng").getAsString() + "," + c.get("lat").getAsString());
        o.add("province", province(c).get("addressName"));
        o.addProperty("status", OK);
        return o;
    }

    static JsonObject ipAddr(StandInServer.Request r) throws Exception {
        JsonObject c = cityOfIp(r);
        JsonObject center = new JsonObject();
        center.add("longitude", c.get("lng"));
        center.add("latitude", c.get("lat"));
        JsonObject o = new JsonObject();
        o.add("adcode", c.get("adcode"));
        o.add("province", province(c).get("addressName"));
        o.add("city", c.get("addressName"));
        o.addProperty("country", "中国");
        o.add("info", center);
        return o;
    }

    static JsonObject ipCity(StandInServer.Request r) throws Exception {
        JsonObject c = cityOfIp(r);
        double lng = c.get("lng").getAsDouble(), lat = c.get("lat").getAsDouble();
        JsonObject o = new JsonObject();
        o.add("adcode", c.get("adcode"));
        o.add("city", c.get("addressName"));
        o.addProperty("info", "OK");
        o.addProperty("infocode", OK);
        o.add("province", province(c).get("addressName"));
        o.addProperty("rectangle", String.format(java.util.Locale.ROOT, "%.2f,%.2f;%.2f,%.2f", lng - 0.1, lat - 0.1, lng + 0.1, lat + 0.1));
        o.addProperty("status", OK);
        return o;
    }
}
