// Stand-in for the Kuaishou SDK model SceneParams: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class SceneParams extends JsonParseable {
    public int scene;
}
