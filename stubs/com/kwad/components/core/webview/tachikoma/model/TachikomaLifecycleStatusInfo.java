// Stand-in for the Kuaishou SDK model TachikomaLifecycleStatusInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaLifecycleStatusInfo extends JsonParseable {
    public int status;
}
