// Stand-in for the Kuaishou SDK's ad-request result callback.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdLoadListener {
    void onSuccess(@NonNull AdResultData adResultData, boolean fromCache);

    void onError(int errorCode, String errorMsg);
}
