// Stand-in for the Kuaishou SDK model WebCardRegisterLiveShopListener: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebCardRegisterLiveShopListener extends JsonParseable {

    public static class AdLiveItemShopInfo extends JsonParseable {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
