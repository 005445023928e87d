// Stand-in for the Kuaishou SDK's build flags: a release build, not debug.
package com.kwad.framework.a;

public final class a_2 {
    public static final boolean md = false;

    private a_2() {
    }
}
