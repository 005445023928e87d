package app.weather.model2;

import app.weather.model.AdDislikeListener;
import java.util.List;

public final class WeatherForecast extends AbstractRecord<AdDislikeListener> {
    private List<WeatherInfo> daily;
    private List<WeatherInfo> hourly;

    public WeatherForecast() {
        super(null);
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

    public final void setHourly(List<WeatherInfo> list) {
        this.hourly = list;
    }
}
