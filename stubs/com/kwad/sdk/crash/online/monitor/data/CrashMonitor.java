// Stand-in for the Kuaishou SDK model CrashMonitor: the fields its JSON converters and callers use.
package com.kwad.sdk.crash.online.monitor.data;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.crash.online.monitor.model.MonitorStackInfo;

public class CrashMonitor extends JsonParseable {
    public MonitorStackInfo monitorStackInfo;
}
