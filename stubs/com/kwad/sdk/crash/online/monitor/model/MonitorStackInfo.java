// Stand-in for the Kuaishou SDK model MonitorStackInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class MonitorStackInfo extends JsonParseable {
    public List<String> targetList;
    public List<String> filterList;
    public List<String> keyList;
    public List<String> extraList;
    public List<MonitorStackItem> stackItems;
    public int limitCount;
    public int thresholdCount;
    public double sampleRate;
    public int reportType;
}
