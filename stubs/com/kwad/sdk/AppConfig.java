// Stand-in for the Kuaishou SDK's build constants.
package com.kwad.sdk;

public final class AppConfig {
    public static final String BIZ = "ksad";

    private AppConfig() {
    }
}
