// Stand-in for the Kuaishou SDK's download-progress listener.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long count, long total);

    void onResponseEnd();
}
