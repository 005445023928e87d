// Stand-in for the Kuaishou SDK model KernelInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.kernel;

import com.kwad.sdk.core.response.json.JsonParseable;

public class KernelInfo extends JsonParseable {
    public int kernelVersion;
    public long updateTime;
}
