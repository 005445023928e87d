/*
 * Base for a task bound to a ParamMap and a begin/end Listener; the public active flag starts
 * false.
 */
package app.tracker.task;

import ad.mediation.adapter.ParamMap;

public abstract class TrackerTask {
    public boolean active;

    public interface Listener {
        void onBegin();

        void onEnd();
    }

    public abstract void bind(ParamMap params, Listener listener);

    public TrackerTask() {
        active = false;
    }
}
