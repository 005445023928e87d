// Stand-in for the Kuaishou SDK model TKAdLiveShopItemInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TKAdLiveShopItemInfo extends JsonParseable {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
