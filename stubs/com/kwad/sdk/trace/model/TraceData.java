// Stand-in for the Kuaishou SDK model TraceData: the fields its JSON converters and callers use.
package com.kwad.sdk.trace.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class TraceData extends JsonParseable {

    public static class NamedList extends JsonParseable {
        public String name;
        public boolean enabled;
        public List<JsonParseable> items;
    }
}
