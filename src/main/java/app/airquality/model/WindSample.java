/*
 * Direction and speed read from the JSON keys "direction" and "speed" into primitive floats.
 * Unlike the boxed Float metrics, a missing key leaves 0 rather than null.
 */
package app.airquality.model;

import com.google.gson.annotations.SerializedName;

public class WindSample {

    @SerializedName("direction")
    private float direction;

    @SerializedName("speed")
    private float speed;

    public final float getDirection() {
        return direction;
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(float fv) {
        speed = fv;
    }

    public final void setDirection(float fv) {
        direction = fv;
    }
}
