// Stand-in for the Kuaishou SDK model StatusInfoItem: the fields its JSON converters and callers use.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class StatusInfoItem extends JsonParseable {
}
