package app.config5;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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


    /** Reads a settings file of "[section]" lines followed by "key=value" lines into the store. */
    public static synchronized void loadFromFile(File file) throws IOException {
        Map<String, String> section = null;
        for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String line = raw.trim();
            if (line.startsWith("[") && line.endsWith("]")) {
                section = new HashMap<>();
                SECTIONS.put(line.substring(1, line.length() - 1).trim(), section);
            } else if (section != null && line.contains("=")) {
                int eq = line.indexOf('=');
                section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
    }

    /** The value of key in section, or null when the store has none. */
    public static synchronized String getSectionValue(String section, String key) {
        Map<String, String> values = SECTIONS.get(section);
        return values == null ? null : values.get(key);
    }
}
