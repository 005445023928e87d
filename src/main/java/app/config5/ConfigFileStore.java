package app.config5;

import java.util.HashMap;
import java.util.Map;

// The app's sectioned config store; the reward ad listener writes the shown ad's extras into its report section.
public class ConfigFileStore {
    private static final Map<String, Map<String, String>> SECTIONS = new HashMap<>();

    public static synchronized void writeReport(Map<String, String> values) {
        Map<String, String> report = SECTIONS.get("report");
        if (report == null) {
            report = new HashMap<>();
            SECTIONS.put("report", report);
        }
        report.putAll(values);
    }

}
