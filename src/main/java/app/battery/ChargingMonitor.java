/*
 * Tracks whether the device is charging over USB. The receiver reads the battery status and plug
 * type from each intent it is given and stores the result in the shared charging flag. That flag
 * stays false until the first intent arrives. One instance is created lazily through the holder
 * class.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class ChargingMonitor {

    public boolean charging = false;

    // Counts as charging only while charging or full and plugged in over USB.
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra gives -1, which matches neither constant, so charging is set
            // to false.
            final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
            if (isCharging) {
                final int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                charging = plugged == BatteryManager.BATTERY_PLUGGED_USB;
            } else {
                charging = false;
            }
        }
    };

    private ChargingMonitor() {
    }

    public static class InstanceHolder {
        public static final ChargingMonitor instance = new ChargingMonitor();
    }
}
