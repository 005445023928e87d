// Stand-in for the Kuaishou SDK model AdExtraInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.monitor.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdExtraInfo extends JsonParseable {
    public String title;
    public String subtitle;
    public boolean enabled;
    public String description;
    public AdExtraInfo.InnerModel innerModel;
    public AdExtraInfo nestedModel;

    public static class InnerModel extends JsonParseable {
    }
}
