// Stand-in for the Kuaishou SDK's query data sent by a template page.
package com.kwad.components.core.webview.tachikoma.data;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaInfo4 extends JsonParseable {
}
