// Stand-in for the Kuaishou SDK model MonitorItem: the fields its JSON converters and callers use.
package com.kwad.sdk.monitor.item;

import com.kwad.sdk.core.response.json.JsonParseable;

public class MonitorItem extends JsonParseable {
}
