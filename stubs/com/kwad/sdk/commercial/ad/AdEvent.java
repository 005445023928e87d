// Stand-in for the Kuaishou SDK model AdEvent: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.ad;

import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdEvent extends CommercialEvent {
    public int status;
    public int installType;
    public int installChannel;
    public long activeTime;

    public static AdEvent create() {
        return new AdEvent();
    }

    public AdEvent setStatus(int value) {
        status = value;
        return this;
    }

    public AdEvent setInstallType(int value) {
        installType = value;
        return this;
    }

    public AdEvent setInstallChannel(int value) {
        installChannel = value;
        return this;
    }

    public AdEvent setActiveTime(long value) {
        activeTime = value;
        return this;
    }

    public AdEvent setErrorCode(int value) {
        errorCode = value;
        return this;
    }

    public AdEvent setErrorMsg(String value) {
        errorMsg = value;
        return this;
    }

    public AdEvent bindTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
