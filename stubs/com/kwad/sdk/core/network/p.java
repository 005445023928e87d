// Stand-in for the Kuaishou SDK's request-header step (the SDK's signed headers are not made here: the connection is left as it is).
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class p {
    private p() {
    }

    public static void b(HttpURLConnection connection) {
    }
}
