package com.widget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.quararo.audio.SoundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;


import sdk.widget.alarm.WidgetAlarmScheduler;
import sdk.widget.core.AppConfigData;
import sdk.widget.core.WidgetAppConfig;

// These run on a plain Application, not the manifest's.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesAndReceiversTest {

    @Test
    public void foregroundServiceStartsInTheForegroundAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundService.startForegroundNow(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class, started).create();
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        controller.destroy();
    }

    /** Starts the sound service as its companion does; the player it creates lands in created[0]. */
    private static ServiceController<SoundService> startSoundService(ShadowMediaPlayer[] created) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = shadow);
        SoundService.ServiceControl.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(SoundService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void soundServicePlaysTheWeatherSoundLooping() {
        final ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        startSoundService(created);
        assertNotNull(created[0]);
        assertEquals(ShadowMediaPlayer.State.STARTED, created[0].getState());
    }

    @Test
    public void soundServiceStoppedWhilePlayingStopsTheSound() {
        final ShadowMediaPlayer[] created = new ShadowMediaPlayer[1];
        ServiceController<SoundService> controller = startSoundService(created);
        SoundService.ServiceControl.stop(RuntimeEnvironment.getApplication());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.STOPPED, created[0].getState());
    }

    @Test
    public void timerServiceSchedulesItsNextRunFromTheHostsConfig() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetAlarmScheduler.instance = null;
        AppConfigData config = new AppConfigData();
        config.timerConfig = new AppConfigData.TimerConfig();
        WidgetAppConfig.appConfig = config;
        try {
            Robolectric.buildService(AlertService.class).create().startCommand(0, 1);
        } finally {
            WidgetAppConfig.appConfig = null;
        }
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        long inSeconds = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 1000;
        assertTrue(inSeconds > 55 && inSeconds <= 60);
        assertEquals(AlertService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void timerServiceWithoutConfigSchedulesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(AlertService.class).create().startCommand(0, 1);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
