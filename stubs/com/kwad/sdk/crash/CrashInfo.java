// Stand-in for the Kuaishou SDK model CrashInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class CrashInfo extends JsonParseable {
    public List<String> stackTraces;
    public List<String> threadNames;
    public List<String> packageNames;
    public double sampleRate;
}
