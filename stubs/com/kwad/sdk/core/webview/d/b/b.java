// Stand-in for the Kuaishou SDK model b: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.json.JsonParseable;

public class b extends JsonParseable {
    public double x;
    public double y;
    public int width;
    public int height;
}
