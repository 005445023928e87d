// Stand-in for the GDT SDK's plug-in error report: the error is logged; nothing leaves the machine.
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.util.GDTLogger;

public class PluginErrorReporter {
    public static void report(Throwable error, String where) {
        GDTLogger.e(where, error);
    }
}
