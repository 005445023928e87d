// Stand-in for the Kuaishou SDK model URLPackage: the fields its JSON converters and callers use.
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.json.JsonParseable;

public class URLPackage extends JsonParseable {
    public int page;
    public String identity;
}
