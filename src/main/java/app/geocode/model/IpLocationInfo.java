package app.geocode.model;

import com.google.gson.annotations.SerializedName;

/** The region of the caller's IP address and its centre. */
public final class IpLocationInfo {
    @SerializedName("adcode")
    private String adcode = "";
    @SerializedName("province")
    private String province = "";
    @SerializedName("city")
    private String city = "";
    @SerializedName("country")
    private String country = "";
    @SerializedName("info")
    private Center info = new Center();

    public String getAdcode() {
        return adcode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Center getInfo() {
        return info;
    }

    /** The centre, as the IP-locating flow names it. */
    public Center getLocation() {
        return info;
    }

    public static final class Center {
        @SerializedName("longitude")
        private double longitude;
        @SerializedName("latitude")
        private double latitude;

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
