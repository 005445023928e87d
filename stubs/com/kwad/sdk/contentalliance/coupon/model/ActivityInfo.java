// Stand-in for the Kuaishou SDK model ActivityInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ActivityInfo extends JsonParseable {
    public int actTypeId;
    public int sceneTypeId;
}
