// Stand-in for the Kuaishou SDK model NetworkRequestStats: the fields its JSON converters and callers use.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.json.JsonParseable;

public class NetworkRequestStats extends JsonParseable {
    public long startTime;
    public long requestCreateCost;
    public long dnsStartTime;
    public int dnsSource;
    public long dnsCost;
    public long connectStartTime;
    public long connectCost;
    public long tlsCost;
    public long requestHeaderCost;
    public long requestBodyCost;
    public long waitResponseCost;
    public long responseHeaderCost;
    public long responseBodyCost;
    public long totalCost;
    public long requestSize;
    public long responseSize;
    public long endTime;
    public int httpCode;
    public String url;
    public int retryCount;
    public int result;
    public long firstPacketCost;
    public String errorMessage;
    public int protocolType;
    public int connectionReused;
    public int requestCount;
    public int networkType;
}
