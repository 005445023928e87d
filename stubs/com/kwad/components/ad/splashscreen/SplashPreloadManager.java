// Stand-in for the Kuaishou SDK model SplashPreloadManager: the fields its JSON converters and callers use.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.json.JsonParseable;

public class SplashPreloadManager extends JsonParseable {

    public static class PreLoadItem extends JsonParseable {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
    }
}
