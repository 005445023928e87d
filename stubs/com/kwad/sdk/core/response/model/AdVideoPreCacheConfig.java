// Stand-in for the Kuaishou SDK model AdVideoPreCacheConfig: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdVideoPreCacheConfig extends JsonParseable {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
