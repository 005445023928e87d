// Stand-in for the Kuaishou SDK model KeyValueInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.monitor.metric.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class KeyValueInfo extends JsonParseable {
    public String key;
    public int value;
}
