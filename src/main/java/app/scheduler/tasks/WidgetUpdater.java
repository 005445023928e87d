/*
 * Schedules and cancels two unique background jobs, ListRefreshTask and ClockTickTask, through
 * UniqueClassWorker, with delays converted from seconds to milliseconds. refreshWidget updates the
 * pinned widget only when one is available, then queues both jobs again; cancelAll stops both. The
 * static Default methods follow Kotlin's default-argument pattern, where bit 0 of mask replaces
 * the delay with 0.
 */
package app.scheduler.tasks;

import java.util.concurrent.TimeUnit;

import app.common.util.AppContext;
import app.core.state.UniqueClassWorker;
import app.widget.pin2.PinWidgetHelper;

/**
 * 功能：更新窗口了管理类.
 */
public final class WidgetUpdater {
    public static final WidgetUpdater INSTANCE = new WidgetUpdater();

    private WidgetUpdater() {
    }

    public final void refreshWidget() {
        PinWidgetHelper pinWidgetHelper = PinWidgetHelper.INSTANCE;
        // If no pinned widget is available, nothing is updated or rescheduled.
        if (pinWidgetHelper.isPinWidgetAvailable(AppContext.INSTANCE.getContext())) {
            pinWidgetHelper.update();
            scheduleUpdate();
        }
    }

    public final void cancelAll() {
        cancelWidgetUpdate();
        cancelTimedTask();
    }

    public final void scheduleUpdate() {
        scheduleWidgetUpdate(5L);
        // Mask 1 forces a delay of 0, so the clock job is queued at once while the list refresh
        // waits 5 seconds.
        scheduleTimedTaskDefault(this, 0, 1, null);
    }

    public final void cancelWidgetUpdate() {
        UniqueClassWorker.Companion.cancel(ListRefreshTask.class);
    }

    public final void scheduleWidgetUpdate(long delaySeconds) {
        // For example, 5 seconds becomes 5000 ms.
        UniqueClassWorker.Companion.enqueue(ListRefreshTask.class, TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    public static void scheduleWidgetUpdateDefault(WidgetUpdater widgetUpdater, long delaySeconds, int mask, Object obj) {
        // For example, mask 1 with delay 30 gives 0, while mask 0 keeps 30.
        if ((mask & 1) != 0) {
            delaySeconds = 0;
        }
        widgetUpdater.scheduleWidgetUpdate(delaySeconds);
    }

    public final void scheduleTimedTask(long delaySeconds) {
        UniqueClassWorker.Companion.enqueue(ClockTickTask.class, TimeUnit.SECONDS.toMillis(delaySeconds));
    }

    public static void scheduleTimedTaskDefault(WidgetUpdater widgetUpdater, long delaySeconds, int mask, Object obj) {
        if ((mask & 1) != 0) {
            delaySeconds = 0;
        }
        widgetUpdater.scheduleTimedTask(delaySeconds);
    }

    public final void cancelTimedTask() {
        UniqueClassWorker.Companion.cancel(ClockTickTask.class);
    }
}
