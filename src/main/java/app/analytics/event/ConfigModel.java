/*
 * Holds one remote configuration entry read from a JSONObject. parse fills every field from the
 * object, using 0 for a missing integer and an empty string for a missing string, and the getters
 * return those stored values. The public int constants are not read anywhere in this class. Call
 * parse before any getter, because until then the string fields are null and the integers are 0.
 * Its boolean result tells the caller whether the entry has a usable url.
 */
package app.analytics.event;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.device.util.JsonUtils;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

/**
 * Not synchronized, and each parse call overwrites every field, so reusing one instance for a
 * second JSON object keeps nothing from the first.
 */
public class ConfigModel {
    public static final int STATE_CHECKING = 2;
    public static final int PRIORITY_HIGH = 2;
    public static final int PRIORITY_LOW = 5;
    public static final int STATE_FAILED = 4;
    public static final int STATE_TIMEOUT = 5;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_BATCH = 6;
    public static final int MODE_ONCE = 1;
    public static final int LIMIT_COUNT = 3;
    public static final int LIMIT_SIZE = 1;
    public static final int LIMIT_DEPTH = 1;
    public static final int RETRY_LIMIT = 6;
    public static final int BATCH_LIMIT = 3;
    public static final int WINDOW_LIMIT = 3;
    public static final int NETWORK_WIFI = 2;
    public static final int NETWORK_MOBILE = 4;
    public static final int STATE_LOADED = 4;

    /**
     * Each field is written only by parse; the class has no setters.
     */
    private int timeout;
    private int sampleRate;
    private String url;
    private int version;
    private int retryCount;
    private int interval;
    private int batchSize;
    private String name;
    private int delay;
    private int level;
    private int maxSize;
    private String label;
    private int cacheTime;
    private String path;

    /**
     * A returned 0 cannot be told apart from a missing key, since parse stores absent integers as
     * 0.
     */
    public int getCacheTime() {
        return this.cacheTime;
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    // Returns false when no url is present in the data
    public boolean parse(JSONObject data) {
        // Missing keys fall back to defaults instead of throwing, so a partial object still
        // parses. For example, {} leaves url as "" and every integer as 0, so parse returns false.
        this.url = JsonUtils.getStringOrDefault(data, StringDecoder.decodeString(new byte[]{}, 70), "");

        this.sampleRate = JsonUtils.getIntOrDefault(data, Base64Decryptor.decodeString(new byte[]{}, 97), 0);

        this.timeout = JsonUtils.getIntOrDefault(data, StringDecoder.decodeString(new byte[]{}, 207), 0);

        this.batchSize = JsonUtils.getIntOrDefault(data, Base64Decryptor.decodeString(new byte[]{}, 170), 0);

        this.cacheTime = JsonUtils.getIntOrDefault(data, Base64Decryptor.decodeString(new byte[]{}, 133), 0);

        this.interval = JsonUtils.getIntOrDefault(data, Base64Decryptor.decodeString(new byte[]{}, 123), 0);

        this.delay = JsonUtils.getIntOrDefault(data, Base64Decryptor.decodeString(new byte[]{}, 106), 0);

        this.version = JsonUtils.getIntOrDefault(data, StringDecoder.decodeString(new byte[]{}, 207), 0);

        this.name = JsonUtils.getStringOrDefault(data, StringDecoder.decodeString(new byte[]{}, 164), "");

        this.maxSize = JsonUtils.getIntOrDefault(data, Base64Decryptor.decodeString(new byte[]{}, 29), 0);

        this.level = JsonUtils.getIntOrDefault(data, StringDecoder.decodeString(new byte[]{}, 5), 0);

        this.retryCount = JsonUtils.getIntOrDefault(data, StringDecoder.decodeString(new byte[]{}, 207), 0);

        this.path = JsonUtils.getStringOrDefault(data, Base64Decryptor.decodeString(new byte[]{}, 127), "");

        this.label = JsonUtils.getStringOrDefault(data, StringDecoder.decodeString(new byte[]{}, 137), "");

        // TextUtils.isEmpty treats both null and "" as empty, so an empty url also yields false,
        // even though every other field has already been assigned.
        return !TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return this.url;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getInterval() {
        return this.interval;
    }

    public String getPath() {
        return this.path;
    }

    public int getVersion() {
        return this.version;
    }

    public int getLevel() {
        return this.level;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getDelay() {
        return this.delay;
    }
}
