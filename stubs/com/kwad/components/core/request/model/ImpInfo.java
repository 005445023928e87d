// Stand-in for the Kuaishou SDK model ImpInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.SceneImpl;

public class ImpInfo extends JsonParseable {
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public URLPackage urlPackage;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;

    public ImpInfo() {
    }

    public ImpInfo(SceneImpl scene) {
        posId = scene.posId;
        entryScene = scene.entryScene;
        adNum = scene.adNum;
        action = scene.action;
        width = scene.width;
        height = scene.height;
        adStyle = scene.adStyle;
        urlPackage = scene.urlPackage;
        promoteId = scene.promoteId;
        comment = scene.comment;
        backUrl = scene.backUrl;
        userCommRateBuying = scene.userCommRateBuying;
        userCommRateSharing = scene.userCommRateSharing;
        screenOrientation = scene.screenOrientation;
    }
}
