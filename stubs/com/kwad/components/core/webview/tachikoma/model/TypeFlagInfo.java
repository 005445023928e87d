// Stand-in for the Kuaishou SDK model TypeFlagInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TypeFlagInfo extends JsonParseable {
    public boolean flag;
    public int type;
}
