// Stand-in for the Kuaishou SDK's connection wrapper: gives each connection the SDK's user agent.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class r {
    private r() {
    }

    public static void wrapHttpURLConnection(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", DefaultUserAgentProvider.getDefaultUserAgent());
    }
}
