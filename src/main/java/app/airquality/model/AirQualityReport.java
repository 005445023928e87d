/*
 * Holds two lists that Gson fills from the JSON keys "aqi" and "pm25": the first of AqiIndex
 * max/min/avg entries, the second of Float ones. Getters and setters hand over the same list
 * objects, and a missing key leaves its list null.
 */
package app.airquality.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class AirQualityReport {

    @SerializedName("aqi")
    private List<PollutantMetric> aqi;

    @SerializedName("pm25")
    private List<WindSpeedMetric> pm25;

    public final List<PollutantMetric> getAqi() {
        return aqi;
    }

    public final List<WindSpeedMetric> getPm25() {
        return pm25;
    }

    public final void setPm25(List<WindSpeedMetric> list) {
        pm25 = list;
    }

    public final void setAqi(List<PollutantMetric> list) {
        aqi = list;
    }
}
