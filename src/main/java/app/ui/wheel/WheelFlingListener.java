/*
 * Gesture listener that starts a repeating fling scroll on a WheelView. On each fling it calls
 * o00o0Oo on the wheel, then schedules a FlingScrollTask built from the vertical velocity. The
 * handle it gets back is stored in the wheel's ooOoOO0O field, so the scroll state is shared with
 * the wheel.
 */
package app.ui.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import app.ui.wheel.fling.FlingScrollTask;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent,
                                 MotionEvent motionEvent2,
                                 float velocityX,
                                 float velocityY) {
        WheelView wheelView = this.wheelView;
        // Called before the new task is scheduled, so it runs on every fling.
        wheelView.o00o0Oo();
        // Runs the fling scroll every 5 ms with the vertical velocity
        wheelView.ooOoOO0O = wheelView.oo00oo0O.scheduleWithFixedDelay(
                new FlingScrollTask(this.wheelView, velocityY),
                0, 5, TimeUnit.MILLISECONDS
        );
        // Returning true reports the fling as consumed; velocityX is ignored.
        return true;
    }
}
