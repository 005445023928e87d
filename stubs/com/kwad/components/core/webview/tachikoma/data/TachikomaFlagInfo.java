// Stand-in for the Kuaishou SDK's playable-info data sent by a template page.
package com.kwad.components.core.webview.tachikoma.data;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaFlagInfo extends JsonParseable {
}
