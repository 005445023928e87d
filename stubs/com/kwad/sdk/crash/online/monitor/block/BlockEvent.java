// Stand-in for the Kuaishou SDK model BlockEvent: the fields its JSON converters and callers use.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class BlockEvent extends JsonParseable {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<BlockEvent.BlockEventStats> stackTraceSample;

    public static class BlockEventStats extends JsonParseable {
        public long blockTime;
        public int repeatCount;
        public boolean foreground;
        public String stackTrace;
        public long timestamp;
    }
}
