// Stand-in for the attribution SDK's error reporter: hands the error to the SDK's error record.
package lib.solar.engine.core;

import sdk.core.internal.impl.util.prefs.PrefsStore;

public class ErrorReporter {
    public void report(Throwable error) {
        PrefsStore.logError(0, String.valueOf(error), null, "SolarEngineSDK.SolarEngine", "report()", 0);
    }
}
