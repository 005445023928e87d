// Stand-in for the Kuaishou SDK model ABParams: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ABParams extends JsonParseable {
}
