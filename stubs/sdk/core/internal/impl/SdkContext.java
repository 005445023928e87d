// Stand-in for the attribution SDK's context: its app key, request settings, logger and event table.
package sdk.core.internal.impl;

import sdk.core.internal.impl.log.DebugLogger;
import sdk.core.internal.impl.log.Logger2;

public class SdkContext {
    public static final class Holder {
        public static final SdkContext instance = new SdkContext();
        public static final SdkContext INSTANCE = instance;
    }

    /** Timeouts (s) of its requests and the settings refresh delay with its bounds (s; 0 = the SDK's default). */
    public static class Config {
        public int reportTimeoutSeconds;
        public int settingsTimeoutSeconds;
        public long delaySeconds;
        public long minDelaySeconds;
        public long maxDelaySeconds;
    }

    /** The SDK's own table beside the event tables: only whether it was made is kept here. */
    public static class EventTable {
        public boolean created;

        public void createTable() {
            created = true;
        }
    }

    public String appKey = "";
    /** Directory of the SDK's key-value file; "" keeps none. */
    public String kvDirectory = "";
    public final EventTable eventTable = new EventTable();
    private final DebugLogger logger = new DebugLogger();
    private final Config config = new Config();

    public Logger2 getLogger() {
        return logger;
    }

    public Config getConfig() {
        return config;
    }
}
