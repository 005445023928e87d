// Stand-in for the Kuaishou SDK model TachikomaReport: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaReport extends JsonParseable {

    public static class TachikomaError extends JsonParseable {
        public String abi;
        public int errorCode;
        public String errorReason;
        public int errorType;
    }
}
