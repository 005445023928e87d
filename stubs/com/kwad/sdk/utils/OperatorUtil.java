// Stand-in for the Kuaishou SDK's carrier helper: the SIM operator code as a number, 0 when none.
package com.kwad.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class OperatorUtil {
    private OperatorUtil() {
    }

    public static int getOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager != null ? manager.getSimOperator() : null;
        try {
            return operator == null || operator.isEmpty() ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
