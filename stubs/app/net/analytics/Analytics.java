// Stand-in for the attribution SDK's entry: it has no install source to look up here, so the callback is told "" (no attribution path).
package app.net.analytics;

import app.net.callback.FailCallback;

public class Analytics {
    public static void setFailCallback(FailCallback callback) {
        callback.onError("");
    }
}
