// Stand-in for the Kuaishou SDK model HttpDnsInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class HttpDnsInfo extends JsonParseable {
    public List<Object> recommendList;
    public List<?> backUpList;
    public List<?> otherList;

    public static class IpInfo extends JsonParseable {
        public String ip;
        public int weight;
    }
}
