// Stand-in for the Kuaishou SDK model WebViewPageParams: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.bridge.params;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewPageParams extends JsonParseable {
    public String pageTitle;
    public int pageType;
    public String pageUrl;
    public String referer;
    public int screenOrientation;
    public int sdkType;
    public String appVersion;
    public String appName;
    public String appId;
    public String appPackage;
    public String appDescription;
    public String appIcon;
    public String deviceBrand;
    public String deviceManufacturer;
    public String model;
    public String osVersion;
    public int osType;
    public String networkType;
    public int screenWidth;
    public String language;
    public String locale;
    public String userAgent;
    public boolean isDarkMode;
    public int screenHeight;
    public int statusBarHeight;
    public String timeZone;
    public String ipAddress;
    public String carrier;
    public String pageExtra;
    public int pageWidth;
    public int pageHeight;
    public String cookie;
}
