// Stand-in for the Kuaishou SDK model ResultBatch: the fields its JSON converters and callers use.
package com.kwad.sdk.monitor.result.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class ResultBatch extends JsonParseable {
    public List<ResultEntry> entries;
}
