// Stand-in for the Kuaishou SDK model ImageLoaderInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ImageLoaderInfo extends JsonParseable {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
