// Stand-in for the Kuaishou SDK model AdTrackLog: the fields its JSON converters and callers use.
package com.kwad.sdk.core.track;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdTrackLog extends JsonParseable {
    public String templateId;
    public String sceneId;
    public int preLandingPageSwitch;
    public int preLandingPageShowType;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public int adLiveComponentReady;
    public int serverCheckSwitch;
    public int rewardAdvanceSwitch;
    public int rewardSkipShowTime;
    public int isPlugin;
    public String apiSdkVersion;
    public int rewardDetailStatusBarHeight;
    public int rewardDetailCallPositionY;
    public int screenOrientation;
}
