// Stand-in for the Kuaishou SDK model AdLogResponse: the fields its JSON converters and callers use.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdLogResponse extends JsonParseable {

    public static class ResponseStatus extends JsonParseable {
        public int code;
        public String msg;
    }
}
