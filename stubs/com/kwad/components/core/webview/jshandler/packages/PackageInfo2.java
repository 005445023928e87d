// Stand-in for the Kuaishou SDK model PackageInfo2: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.packages;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PackageInfo2 extends JsonParseable {
    public String packageName;
}
