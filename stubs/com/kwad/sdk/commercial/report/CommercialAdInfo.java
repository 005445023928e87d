// Stand-in for the Kuaishou SDK model CommercialAdInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.event.CommercialEvent;

public class CommercialAdInfo extends CommercialEvent {
    public String sceneName;
    public boolean isCache;
    public int adNum;
    public boolean isAutoPlay;
    public String extraInfo;
    public String adSource;
    public String action;
    public String tag;
    public String extra;
    public String eventName;
    public boolean open;

    public static CommercialAdInfo create() {
        return new CommercialAdInfo();
    }

    public CommercialAdInfo setAction(String value) {
        action = value;
        return this;
    }

    public CommercialAdInfo setAdNum(int value) {
        adNum = value;
        return this;
    }

    public CommercialAdInfo setPosId(long value) {
        posId = value;
        return this;
    }

    public CommercialAdInfo setTag(String value) {
        tag = value;
        return this;
    }

    public CommercialAdInfo setExtra(String value) {
        extra = value;
        return this;
    }

    public CommercialAdInfo setErrorCode(int value) {
        errorCode = value;
        return this;
    }

    public CommercialAdInfo setErrorMsg(String value) {
        errorMsg = value;
        return this;
    }

    public CommercialAdInfo setEventName(String value) {
        eventName = value;
        return this;
    }

    public CommercialAdInfo setOpen(boolean value) {
        open = value;
        return this;
    }
}
