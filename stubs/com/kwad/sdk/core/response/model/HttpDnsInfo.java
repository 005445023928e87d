// Stand-in for the Kuaishou SDK model HttpDnsInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class HttpDnsInfo extends JsonParseable {
    public List<HttpDnsInfo.IpInfo> recommendList;
    public List<HttpDnsInfo.IpInfo> backUpList;
    public List<HttpDnsInfo.IpInfo> otherList;

    public static class IpInfo extends JsonParseable {
        public String ip;
        public int weight;
    }
}
