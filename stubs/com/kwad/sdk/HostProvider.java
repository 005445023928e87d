// Stand-in for the Kuaishou SDK's server host (its servers can't be had: this machine).
package com.kwad.sdk;

public final class HostProvider {
    private HostProvider() {
    }

    public static String getApiHost() {
        return "http://localhost";
    }
}
