// Stand-in for the Kuaishou SDK model HybridLoadMsg: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class HybridLoadMsg extends JsonParseable {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;
}
