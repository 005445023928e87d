// Stand-in for the Kuaishou SDK's ad-load errors: a code and a message each.
package com.kwad.sdk.core.network;

public final class NetworkError {
    public static final NetworkError RESULT_EMPTY = new NetworkError(40003, "no ad in result");
    public static final NetworkError NO_FILL = new NetworkError(40004, "no fill");
    public static final NetworkError NO_AD_READY = new NetworkError(40005, "no ad ready");

    public final int errorCode;
    public final String msg;

    private NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
