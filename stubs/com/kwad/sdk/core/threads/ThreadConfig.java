// Stand-in for the Kuaishou SDK model ThreadConfig: the fields its JSON converters and callers use.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ThreadConfig extends JsonParseable {
    public String threadName;
    public int maxThreads;
    public int minThreads;
    public int priority;
    public int queueSize;
    public long keepAliveTime;
    public long timeout;
    public long interval;
    public int retryCount;
    public long delay;
    public int enabled;
}
