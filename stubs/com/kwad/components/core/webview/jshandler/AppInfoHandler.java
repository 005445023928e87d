// Stand-in for the Kuaishou SDK model AppInfoHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AppInfoHandler extends JsonParseable {

    public static class JsAppInfo extends JsonParseable {
        public String packageName;
        public int versionCode;
        public String sdkVersion;
        public int sdkVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String deviceId;
        public String brand;
        public String model;
        public String manufacturer;
        public int screenWidth;
        public String language;
        public int screenHeight;
        public String networkType;
        public String country;
        public int statusBarHeight;
        public int screenDensity;
        public int width;
        public int height;
    }

    public static class AppInfo extends JsonParseable {
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public long fileSize;
        public String md5;
        public String url;
        public String icon;
        public String desc;
        public int type;
        public int versionNumber;
        public String secondaryUrl;
        public String qc;
        public String appId;
        public String extraText;
        public boolean installed;
        public boolean downloaded;
        public boolean launched;
    }

    public static class ScaleInfo extends JsonParseable {
        public double scale;
        public int status;
    }
}
