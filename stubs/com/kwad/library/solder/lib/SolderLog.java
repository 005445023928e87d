// Stand-in for the Kuaishou SDK's plugin-loader log: hands on to the SDK logger.
package com.kwad.library.solder.lib;

import com.kwad.sdk.core.log.Logger2;

final class SolderLog {
    private SolderLog() {
    }

    static void e(String tag, String msg) {
        Logger2.e(tag, msg);
    }

    static void e(String tag, Throwable t) {
        Logger2.e(tag, String.valueOf(t), t);
    }
}
