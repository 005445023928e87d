// Stand-in for the attribution SDK's install-referrer bookkeeping: records a failed query and lets the client go.
package sdk.core.internal.impl.util;

import app.ipc.RemoteProvider;
import sdk.core.internal.impl.util.prefs.PrefsStore;

public final class AppRuntime {
    public static void reportFailure(long startTimeMillis) {
        PrefsStore.logError(20016, "duration:" + (System.currentTimeMillis() - startTimeMillis), null,
                "SolarEngineSDK.GetInstallReferrerClient", "onInstallReferrerSetupFinished()", 0);
    }

    public static void release(RemoteProvider client) {
    }
}
