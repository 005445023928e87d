// Stand-in for the Kuaishou SDK model ActionInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ActionInfo extends JsonParseable {
    public String name;
    public int actionType;
    public int subType;
    public String data;
}
