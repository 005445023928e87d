// Stand-in for the Kuaishou SDK model DetailEvent: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.detail;

import com.kwad.sdk.commercial.event.CommercialEvent;

public class DetailEvent extends CommercialEvent {
    public int status;
    public String pageTag;
    public String detail;
    public int elementType;
    public int elementId;

    public static DetailEvent create() {
        return new DetailEvent();
    }

    public DetailEvent setStatus(int value) {
        status = value;
        return this;
    }

    public DetailEvent setPageTag(String value) {
        pageTag = value;
        return this;
    }

    public DetailEvent setDetail(String value) {
        detail = value;
        return this;
    }

    public DetailEvent setElementType(int value) {
        elementType = value;
        return this;
    }

    public DetailEvent setElementId(int value) {
        elementId = value;
        return this;
    }

    public DetailEvent setErrorCode(int value) {
        errorCode = value;
        return this;
    }

    public DetailEvent setErrorMsg(String value) {
        errorMsg = value;
        return this;
    }
}
