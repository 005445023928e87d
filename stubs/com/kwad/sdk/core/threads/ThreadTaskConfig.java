// Stand-in for the Kuaishou SDK model ThreadTaskConfig: the fields its JSON converters and callers use.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ThreadTaskConfig extends JsonParseable {
    public int taskCount;
    public int taskType;
    public long interval;
}
