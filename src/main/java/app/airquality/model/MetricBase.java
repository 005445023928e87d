/*
 * Generic max/min/avg triple on top of DateValue. Concrete subclasses fix T so that Gson can
 * resolve the field types when it reads a specific metric.
 */
package app.airquality.model;

import app.weather.model.DateValue;
import com.google.gson.annotations.SerializedName;

public class MetricBase<T> extends DateValue {

    @SerializedName("max")
    private T max;

    @SerializedName("min")
    private T min;

    /**
     * The JSON key "avg" lands in average; the getter is named getAvg but the setter setAverage.
     */
    @SerializedName("avg")
    private T average;

    public final T getMax() {
        return max;
    }

    public final T getMin() {
        return min;
    }

    public final T getAvg() {
        return average;
    }

    public final void setMax(T t) {
        max = t;
    }

    public final void setAverage(T t) {
        average = t;
    }

    public final void setMin(T t) {
        min = t;
    }
}
