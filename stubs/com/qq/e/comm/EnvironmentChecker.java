// Stand-in for the GDT SDK's environment check: a context is all the stand-in SDK needs.
package com.qq.e.comm;

import android.content.Context;

public class EnvironmentChecker {
    public static boolean isAvailable(Context context) {
        return context != null;
    }
}
