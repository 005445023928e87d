/*
 * Sets exact wake-up alarms that fire an intent at AlertService, through one shared instance. The
 * constructor builds the AlarmManager handle and a single PendingIntent once. Every scheduleAlarm
 * call reuses that intent, so a new alarm replaces any earlier pending one.
 */
package sdk.widget.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.widget.app.AlertService;

import app.device.util.Logger2;
import sdk.widget.core.AppConfigData;
import sdk.widget.core.WidgetAppConfig;

public class WidgetAlarmScheduler {
    public static WidgetAlarmScheduler instance;
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;
    public Context appContext;

    public WidgetAlarmScheduler(Context context) {
        this.appContext = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm restarts the timer service, which schedules the next one.
        this.pendingIntent = PendingIntent.getService(context, 0, new Intent(context, AlertService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Lazily creates the shared scheduler with double-checked locking; only the context from the
     * first call is kept, and later contexts are ignored.
     */
    public static WidgetAlarmScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (WidgetAlarmScheduler.class) {
                if (instance == null) {
                    instance = new WidgetAlarmScheduler(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public void scheduleAlarm(int intervalInSeconds) {
        // Fires at wall-clock time now plus the interval, waking the device; for example, 30 gives
        // now + 30000 ms. Failures such as a SecurityException when exact alarms aren't allowed
        // are only logged.
        try {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalInSeconds * 1000, pendingIntent);
        } catch (Exception e) {
            AppConfigData appConfigData = WidgetAppConfig.appConfig;
            Logger2.debugMessageChecked("WidgetManager", e.getLocalizedMessage());
        }
    }
}
