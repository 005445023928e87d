/*
 * Looks up the device IMEI for a SIM slot by calling TelephonyManager.getImei(int) through
 * reflection. It returns an empty string when the context is null, the service or method is
 * unavailable, or the call throws.
 */
package sdk.core.internal.impl.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class TelephonyUtil {

    public static String getImei(Context context, int slot) {
        if (NullCheck.isNull(context)) {
            return "";
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (NullCheck.isNotNull(telephonyManager)) {
                    Method method = telephonyManager.getClass().getMethod("getImei", int.class);
                    if (NullCheck.isNotNull(method)) {
                        return (String) method.invoke(telephonyManager, slot);
                    }
                }
            } catch (Exception e) {
            }

        }
        return "";
    }
}
