// Stand-in for the location SDK's located record: a position or a failure code, with the address the SDK's reverse geocode of the position gives (asked of the server_url server).
package app.geo.location.model;

import android.location.Location;

import app.network.ServerAddress;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One locating result as the locating flow reads it. A fix (errorCode 0) carries its region code,
 * province, city and district from GET {server_url}v3/geocode/regeo?location=LNG,LAT (left empty
 * when that gives no answer); the SDK finds no POI or area of interest, so the flow looks the place
 * name up itself. A failure (errorCode {@link #NO_POSITION}) carries no address.
 */
public final class LocationRecord {
    /** The device has no position. */
    public static final int NO_POSITION = 1;

    public final int errorCode;
    public final double latitudeValue;
    public final double longitudeValue;
    public final String areaCode;
    public final String cityName;
    public final String provinceName;
    public final String districtName;
    public final String poiName = "";
    public final String aoiName = "";
    private final Location location;

    public LocationRecord(Location location, int errorCode) {
        this.location = location;
        this.errorCode = errorCode;
        this.latitudeValue = location.getLatitude();
        this.longitudeValue = location.getLongitude();
        JsonObject address = errorCode == 0 ? regeo(longitudeValue + "," + latitudeValue) : new JsonObject();
        this.areaCode = text(address, "adcode");
        this.cityName = text(address, "city");
        this.provinceName = text(address, "province");
        this.districtName = text(address, "district");
    }

    /** The address component of the position, or an empty one when the service gives none. */
    private static JsonObject regeo(String lngLat) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ServerAddress.or(null) + "v3/geocode/regeo?location=" + lngLat).openConnection();
            if (c.getResponseCode() != 200) return new JsonObject();
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return answer.getAsJsonObject("regeocode").getAsJsonObject("addressComponent");
            }
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    public long getLocateTime() { return location.getTime(); }
    public double getLongitude() { return longitudeValue; }
    public double getLatitude() { return latitudeValue; }
    public float getAccuracy() { return location.getAccuracy(); }
    public String getProvider() { return location.getProvider(); }
    public float getSpeed() { return location.getSpeed(); }
    public float getBearing() { return location.getBearing(); }
    public String getAltitudeText() { return String.valueOf(location.getAltitude()); }
    public String getDistrict() { return districtName; }
    public String getCity() { return cityName; }
    public String getCountry() { return ""; }
    public String getProvince() { return provinceName; }
    public String getStreet() { return ""; }
    public String getAddress() { return ""; }
    public String getName() { return poiName; }
    public String getLabel() { return aoiName; }
    public String getTypeName() { return location.getProvider(); }
    public String getAdcode() { return areaCode; }
    public String getCityCode() { return ""; }
    public String getTownCode() { return ""; }
    public String getTimeText() { return String.valueOf(location.getTime()); }
}
