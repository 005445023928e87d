// Stand-in for the Kuaishou SDK model AdCacheInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.cache.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdCacheInfo extends JsonParseable {
    public String cacheId;
    public long createTime;
    public long expireTime;
    public long cacheDuration;
    public String responseData;
}
