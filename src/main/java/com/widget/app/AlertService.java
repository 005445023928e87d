/*
 * Started service that checks the shared WidgetAppConfig for a timer config. When one is present,
 * it saves it under the key "timer", schedules a widget alarm from its interval and reports a
 * "timer" behaviour event. Binding is not supported.
 */
package com.widget.app;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import app.device.util.Logger2;
import sdk.widget.core.AppConfigData;
import sdk.widget.core.WidgetAppConfig;
import sdk.widget.alarm.WidgetAlarmScheduler;
import sdk.widget.alarm.WidgetStatsReporter;

public class AlertService extends Service {

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String TAG = "WidgetManager";
        Logger2.debugMessageChecked(TAG,"AlertService onStartCommand");

        // appConfig is a static shared field; if it or its timerConfig is null, the start only
        // logs.
        AppConfigData appConfig = WidgetAppConfig.appConfig;
        if(appConfig != null){
            AppConfigData.TimerConfig timerConfig = appConfig.timerConfig;
            if(timerConfig != null){
                WidgetAppConfig.saveConfig(this,"timer",timerConfig);
                WidgetAlarmScheduler.getInstance(this).scheduleAlarm(WidgetAppConfig.appConfig.timerConfig.intervalSeconds);
                WidgetStatsReporter.reportBehavior(this,"timer");
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any bindService call gets this exception, so the service can only be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
