package stats.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import app.config4.ActivityHolder;

// What the stats reports say about the device: its network operator and screen size. ipAddress and
// networkType hold the values an event was recorded with.
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public String ipAddress = "";
    public String networkType = "";

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    // The SIM's operator code (MCC+MNC), "" without one.
    public String getProviderId() {
        TelephonyManager tm = (TelephonyManager) ActivityHolder.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    // "width*height" in pixels.
    public String getScreenResolution() {
        DisplayMetrics dm = ActivityHolder.getInstance().getContext().getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
