package com.widget.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.veldedex.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.battery.ChargingMonitor;
import sdk.widget.provider.RedPackWidgetProvider;

// Widgets and receivers from the app's start (the manifest's CoreApplication): its widget module registers the DIY widgets and the receivers.
@RunWith(RobolectricTestRunner.class)
public class WidgetsFromStartTest {

    @Test
    public void theStartRegistersTheDiyWidgetsAndTheChargingReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RedPackWidgetProvider.intCache.containsValue(R.drawable.igf));

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ChargingMonitor.InstanceHolder.instance.charging);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ChargingMonitor.InstanceHolder.instance.charging);
    }
}
