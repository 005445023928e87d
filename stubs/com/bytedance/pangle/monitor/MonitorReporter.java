// Stand-in for the Pangle plug-in framework's monitor: reports are kept in memory; nothing leaves the machine.
package com.bytedance.pangle.monitor;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MonitorReporter {
    public static final String EVENT_ZIP_REPACK = "zip_repack";
    private static final MonitorReporter INSTANCE = new MonitorReporter();
    final List<JSONObject[]> reports = new ArrayList<>();

    public static final class ReportCodes {
        public static final int REPACK_SUCCESS_1 = 1;
        public static final int REPACK_FAILED_1 = 2;
        public static final int REPACK_SUCCESS_2 = 3;
        public static final int REPACK_FAILED_2 = 4;
    }

    public static MonitorReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        reports.add(new JSONObject[]{category, metric, extra});
    }
}
