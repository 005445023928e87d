// Stand-in for the Kuaishou SDK model StreamRequest: the fields its JSON converters and callers use.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class StreamRequest extends JsonParseable {

    public static class StreamInfo extends JsonParseable {
        public int streamType;
        public int streamSubType;
        public int streamMode;
        public int streamScene;
    }
}
