// Stand-in for the Kuaishou SDK model KeyValueConfig: the fields its JSON converters and callers use.
package com.kwad.sdk.monitor.report.model;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.monitor.metric.model.KeyValueInfo;

import java.util.List;

public class KeyValueConfig extends JsonParseable {
    public int total;
    public List<KeyValueInfo> items;
}
