// Stand-in for the Kuaishou SDK model a_2: the fields its JSON converters and callers use.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.json.JsonParseable;

public class a_2 extends JsonParseable {

    public static class a_3 extends JsonParseable {
        public String templateId;
        public String aqi;
        public int aqj;
        public int aqk;
        public int aql;
        public int aqm;
        public int aqo;
        public int aqp;
    }
}
