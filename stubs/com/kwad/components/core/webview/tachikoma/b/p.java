// Stand-in for the Kuaishou SDK model p: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.b;

import com.kwad.sdk.core.response.json.JsonParseable;

public class p extends JsonParseable {
    public boolean abc;
}
