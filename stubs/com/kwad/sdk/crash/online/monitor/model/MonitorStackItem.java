// Stand-in for the Kuaishou SDK model MonitorStackItem: the fields its JSON converters and callers use.
package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class MonitorStackItem extends JsonParseable {
    public String appId;
    public String sdkVersion;
    public String osVersion;
    public String deviceModel;
    public String brand;
    public String networkType;
    public String extraInfo;
}
