// Stand-in for the Kuaishou SDK's network errors: a code and a message each.
package com.kwad.sdk.core.network;

public final class e {
    public static final e awF = new e(-2, "timeout");
    public static final e awG = new e(-1, "network error");

    public final int errorCode;
    public final String msg;

    private e(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
