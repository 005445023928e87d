/*
 * Forecast record over a CurrentWeatherSource value that adds three WeatherInfo lists: daily,
 * hourly and dayParts. Each setter stores the caller's list and each getter returns that same
 * object, so the record and its callers share one list. An unset list is null.
 */
package app.weather.model2;

import app.weather.model.CurrentWeatherSource;
import java.util.List;

public final class WeatherForecast extends AbstractRecord<CurrentWeatherSource> {
    private List<WeatherInfo> daily;
    private List<WeatherInfo> hourly;
    private List<WeatherInfo> dayParts;

    public WeatherForecast() {
        super();
    }

    public final List<WeatherInfo> getDaily() {
        return this.daily;
    }

    public final List<WeatherInfo> getHourly() {
        return this.hourly;
    }

    public final void setDaily(List<WeatherInfo> list) {
        this.daily = list;
    }

    public final List<WeatherInfo> getDayParts() {
        return this.dayParts;
    }

    public final void setDayParts(List<WeatherInfo> list) {
        this.dayParts = list;
    }

    public final void setHourly(List<WeatherInfo> list) {
        this.hourly = list;
    }
}
