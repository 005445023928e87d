// Stand-in for the Kuaishou SDK model StatusHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class StatusHandler extends JsonParseable {

    public static class TachikomaResult extends JsonParseable {
        public int status;
        public int errorCode;
        public String errorMsg;
    }
}
