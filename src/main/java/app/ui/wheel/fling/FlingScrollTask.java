package app.ui.wheel.fling;

import com.contrarywind.view.WheelView;

/**
 * One step of a wheel's fling, run every 5 ms: moves the wheel by the distance the speed covers in that
 * time, slows down, and settles the wheel on an item once the speed is spent.
 */
public final class FlingScrollTask implements Runnable {
    private static final float MAX_VELOCITY = 2000f;
    private static final float MIN_VELOCITY = 20f;
    private static final float FRICTION = 0.96f;

    private final WheelView wheelView;
    private float velocity;

    public FlingScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocity = Math.max(-MAX_VELOCITY, Math.min(MAX_VELOCITY, velocityY));
    }

    @Override
    public void run() {
        if (Math.abs(velocity) < MIN_VELOCITY) {
            wheelView.o00o0Oo();
            wheelView.post(wheelView::settle);
            return;
        }
        final float dy = velocity / 200f;
        velocity *= FRICTION;
        wheelView.post(() -> wheelView.flingBy(dy));
    }
}
