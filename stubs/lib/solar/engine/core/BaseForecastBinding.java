// Stand-in for the attribution SDK's init config: log/track/debug switches and the attribution callback.
package lib.solar.engine.core;

public class BaseForecastBinding {
    public static class Builder {
        public boolean logEnabled;
        public boolean trackEnabled;
        public boolean debugEnabled;
    }

    public final boolean logEnabled;
    public final boolean trackEnabled;
    public final boolean debugEnabled;
    public AttributionListener attributionListener;

    public BaseForecastBinding(Builder builder) {
        logEnabled = builder.logEnabled;
        trackEnabled = builder.trackEnabled;
        debugEnabled = builder.debugEnabled;
    }
}
