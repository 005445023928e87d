// Stand-in for the Kuaishou SDK's offline-package reporter: records download states and results in the log.
package com.kwad.sdk.core.webview.offline.util;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.scene.model.AdDownloadItem;

public final class PackageReporter {
    private PackageReporter() {
    }

    public static void reportState(AdDownloadItem item, int state) {
        Logger2.d("PackageReporter", item.packageUrl + " state " + state);
    }

    public static void reportResult(AdDownloadItem item, int result, int type, String message) {
        Logger2.d("PackageReporter", item.packageUrl + " result " + result + "/" + type + " " + message);
    }
}
