// Stand-in for the Kuaishou SDK model SdkInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.info;

import com.kwad.sdk.core.response.json.JsonParseable;

public class SdkInfo extends JsonParseable {

    public static class VersionInfo extends JsonParseable {
        public int versionCode;
        public String sdkVersion;
        public String versionName;
    }

    public static class ExtraInfo extends JsonParseable {
        public int extraCode;
        public String extraName;
        public String extraValue;
        public String extraTag;
        public String extraKey;
        public String extraData;
    }
}
