// Stand-in for the Kuaishou SDK model StatsCount: the fields its JSON converters and callers use.
package com.kwad.sdk.utils.stats;

import com.kwad.sdk.core.response.json.JsonParseable;

public class StatsCount extends JsonParseable {
    public int totalCount;
    public int successCount;
    public int failCount;
}
