// Stand-in for the Kuaishou SDK model SceneInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.scene.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class SceneInfo extends JsonParseable {
    public String sceneId;
    public List<AdDownloadItem> items;
}
