/*
 * Adds a Gson-mapped "realtime" JSON field of type T to PrimaryHolder, read and written directly.
 */
package app.weather.model;

import com.google.gson.annotations.SerializedName;

public final class RealtimeHolder<T> extends PrimaryHolder<T> {

    @SerializedName("realtime")
    private T realtime;

    public final T getRealtime() {
        return realtime;
    }

    public final void setRealtime(T t) {
        realtime = t;
    }
}
