// Stand-in for the Kuaishou SDK's sound state sent to a template page.
package com.kwad.components.core.webview.tachikoma.b;

import com.kwad.sdk.core.response.json.JsonParseable;

public class m extends JsonParseable {
    public boolean aba;
}
