package app.geo.location.model;

import android.location.Location;

/**
 * One device position as the locating flow reads it: the fix itself and, when known, its address
 * (left empty here, so the flow looks the address up by reverse geocoding).
 */
public final class LocationRecord {
    public final int errorCode;
    public final double latitudeValue;
    public final double longitudeValue;
    public final String areaCode = "";
    public final String cityName = "";
    public final String provinceName = "";
    public final String districtName = "";
    public final String poiName = "";
    public final String aoiName = "";
    private final Location location;

    public LocationRecord(Location location) {
        this.location = location;
        this.errorCode = 0;
        this.latitudeValue = location.getLatitude();
        this.longitudeValue = location.getLongitude();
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
