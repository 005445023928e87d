// Stand-in for the Kuaishou SDK's ad-request start callback.
package com.kwad.components.core.request;

public interface RequestStartListener {
    void onRequestStart();
}
