// Stand-in for the Kuaishou SDK model AdMaterialInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.material.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class AdMaterialInfo extends JsonParseable {
    public List<String> imageList;
    public List<AdMaterialInfo.AdMaterialItem> itemList;

    public static class AdMaterialItem extends JsonParseable {
        public String label;
        public String value;
    }
}
