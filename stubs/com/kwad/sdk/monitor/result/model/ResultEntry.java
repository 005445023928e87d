// Stand-in for the Kuaishou SDK model ResultEntry: the fields its JSON converters and callers use.
package com.kwad.sdk.monitor.result.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ResultEntry extends JsonParseable {
    public String name;
    public String value;
}
