// Stand-in for the Kuaishou SDK model CrashModel: the fields its JSON converters and callers use.
package com.kwad.sdk.crash.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CrashModel extends JsonParseable {
    public int crashType;
    public String crashMessage;
    public int sdkType;
    public String crashStack;
    public String crashThread;
    public String version;
    public String crashProcess;
    public String crashExtra;
}
