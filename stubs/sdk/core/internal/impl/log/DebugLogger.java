// Stand-in for the attribution SDK's debug logger: its switches and exception log (to logcat).
package sdk.core.internal.impl.log;

import android.util.Log;

public class DebugLogger implements Logger2 {
    public boolean logEnabled = true;
    public boolean debugEnabled = true;

    public void logException(Exception e) {
        Log.w("SolarEngineSDK", e);
    }
}
