/*
 * Adds one Gson-mapped "value" field of any type T to BaseForecastBinding, with plain accessors.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public final class DataPoint<T> extends BaseForecastBinding {

    @SerializedName("value")
    private T value;

    public final T getValue() {
        return this.value;
    }

    public final void setValue(T t) {
        this.value = t;
    }
}
