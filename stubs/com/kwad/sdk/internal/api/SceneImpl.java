// Stand-in for the Kuaishou SDK model SceneImpl: the fields its JSON converters and callers use.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.scene.URLPackage;

public class SceneImpl extends JsonParseable implements KsScene {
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
    public java.util.Map<String, String> rewardCallbackExtraData;

    // The scene of a request: the SDK's own, or one made from the app's position id.
    public static SceneImpl covert(KsScene scene) {
        if (scene instanceof SceneImpl) {
            return (SceneImpl) scene;
        }
        SceneImpl impl = new SceneImpl();
        impl.posId = scene.getPosId();
        return impl;
    }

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
