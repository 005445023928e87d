/*
 * Runs as a foreground service. A static helper starts it, and onCreate creates a notification
 * channel on Android O and later before posting notification id 1 through startForeground.
 * onStartCommand returns START_STICKY, and binding returns a plain Binder with no methods of its
 * own.
 */
package com.widget.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.veldedex.weather.R;

import app.device.util.Logger2;

public class ForegroundService extends Service {

    private static final String TAG = "ForegroundService";

    /**
     * ContextCompat uses startForegroundService on API 26 and later, which requires the service to
     * call startForeground shortly after starting or the system stops the app; onCreate makes that
     * call.
     */
    public static void startForegroundNow(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, ForegroundService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.debugMessageChecked(TAG,"onCreate");

        // The same channel id is used both to create the channel and to build the notification,
        // which on O and later must match for the notification to be posted to that channel.
        String NOTIFICATION_CHANNEL_ID = "";


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "ForegroundService";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setContentTitle("")
                .setContentText("").setSmallIcon(R.drawable.t6_)
                .build();

        // startForeground is called in onCreate so it happens promptly after
        // startForegroundService; id 1 identifies this notification for later updates or removal.
        startForeground(1, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {

        Logger2.debugMessageChecked(TAG,"onBind");

        return new Binder();
    }


    @Override
    public void onDestroy() {

        Logger2.debugMessageChecked(TAG,"onDestroy");

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {

        Logger2.debugMessageChecked(TAG,"onStartCommand");

        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent.
        return START_STICKY;
    }

}
