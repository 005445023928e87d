// Stand-in for the attribution SDK's key-value file store: entries by key in memory, string values written to directory/fileName as JSON on flush.
package sdk.core.internal.impl.util;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AdLoader {
    public interface Listener {
    }

    /** A store's file; cache holds one store per directory + file name. */
    public static final class Key {
        public static final Map<String, AdLoader> cache = new HashMap<>();
        public final String directory;
        public final String fileName;

        public Key(String directory, String fileName) {
            this.directory = directory;
            this.fileName = fileName;
        }
    }

    public final String directory;
    public final String fileName;
    public final Map<String, ActionType> values = new HashMap<>();

    public AdLoader(String directory, String fileName, Listener listener, int mode) {
        this.directory = directory;
        this.fileName = fileName;
    }

    public synchronized String readValue(TypedValue2 value) {
        return String.valueOf(value.value);
    }

    public synchronized void putString(String key, String value) {
        values.put(key, new TypedValue2(0, 0, value, 0, false));
        ExecutorPool.getExecutor().execute(new FlushTask(this));
    }

    public synchronized void flush() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ActionType> e : values.entrySet()) {
                if (e.getValue() instanceof TypedValue2) json.put(e.getKey(), ((TypedValue2) e.getValue()).value);
            }
            File dir = new File(directory);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // the values stay in memory
        }
    }
}
