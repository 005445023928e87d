// Stand-in for the Kuaishou SDK model TraceConfig: the fields its JSON converters and callers use.
package com.kwad.sdk.trace.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class TraceConfig extends JsonParseable {

    public static class TraceInfo extends JsonParseable {
        public String traceId;
        public String traceTag;
        public String traceName;
        public List<String> stackList;
        public String fieldName;
        public String className;
        public List<TraceConfig.TraceInfo> children;
    }
}
