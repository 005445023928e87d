/*
 * Gson-bound holder that adds a "daily" JSON field of caller-chosen type T to PrimaryHolder.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public final class DailyHolder<T> extends PrimaryHolder<T> {

    @SerializedName("daily")
    private T daily;

    public final T getDaily() {
        return daily;
    }

    public final void setDaily(T t) {
        daily = t;
    }
}
