// Stand-in for the Kuaishou SDK's process helper: this process's name and whether it is the app's main process.
package com.kwad.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isInMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }
}
