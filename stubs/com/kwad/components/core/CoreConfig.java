// Stand-in for the Kuaishou SDK's component flags: a release build, developer tools off.
package com.kwad.components.core;

public final class CoreConfig {
    public static final boolean developEnable = false;

    private CoreConfig() {
    }
}
