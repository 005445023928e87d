package com.widget.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.battery.ChargingMonitor;
import app.cache.StateReceiverManager;

// The start module on its own: its place in the app's start is the start part's.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetInitializerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new WidgetInitializer().onForeground(app, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chargingReceiverCountsOnlyUsbPower() {
        ChargingMonitor monitor = ChargingMonitor.InstanceHolder.instance;
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        assertTrue(monitor.charging);
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        assertFalse(monitor.charging);
    }

    @Test
    public void stateReceiverFollowsItsBroadcast() {
        // its action and extra names are hidden strings, which read as empty here
        send(new Intent("").putExtra("", 2));
        assertTrue(StateReceiverManager.INSTANCE.isEnabled());
        send(new Intent("").putExtra("", 3));
        assertFalse(StateReceiverManager.INSTANCE.isEnabled());
    }
}
