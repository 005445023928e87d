// Stand-in for the Kuaishou SDK model SceneImpl: the fields its JSON converters and callers use.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.scene.URLPackage;

public class SceneImpl extends JsonParseable {
    public URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }
}
