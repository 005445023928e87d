// Stand-in for the Kuaishou SDK's HTTP result: code, raw response code, failure and body.
package com.kwad.sdk.core.network;

public class c_2 {
    public int code;
    public int awC;
    public Exception awD;
    public String awE;
}
