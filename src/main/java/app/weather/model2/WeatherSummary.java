/*
 * Record over a ForecastResult that exposes the result's description as text.
 */
package app.weather.model2;

import app.weather.model.ForecastResult;

public final class WeatherSummary extends AbstractRecord<ForecastResult> {

    public WeatherSummary() {
        super();
    }

    /**
     * Never returns null: it gives "" when getValue() or its description is null, and otherwise
     * the description unchanged, for example "Rain".
     */
    public final String getSummary() {
        String description;
        ForecastResult value = this.getValue();
        return (value != null)
                ? ((description = value.getDescription()) != null)
                ? description
                : ""
                : "";
    }
}
