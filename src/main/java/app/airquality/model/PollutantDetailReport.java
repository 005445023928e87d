/*
 * Carries the same "aqi" and "pm25" keys as AirQualityReport, but each element is a DataPoint
 * typed by AqiIndex or Float rather than a max/min/avg summary. Lists pass through by reference,
 * and a missing key leaves its list null.
 */
package app.airquality.model;

import app.weather.model.DataPoint;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PollutantDetailReport {

    @SerializedName("aqi")
    private List<DataPoint<AirQualityReading.AqiIndex>> aqi;

    @SerializedName("pm25")
    private List<DataPoint<Float>> pm25;

    public final List<DataPoint<AirQualityReading.AqiIndex>> getAqi() {
        return aqi;
    }

    public final List<DataPoint<Float>> getPm25() {
        return pm25;
    }

    public final void setPm25(List<DataPoint<Float>> list) {
        pm25 = list;
    }

    public final void setAqi(List<DataPoint<AirQualityReading.AqiIndex>> list) {
        aqi = list;
    }
}
