// Stand-in for the Kuaishou SDK's reward-video page presenter: its ad, playable controller and play time.
package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardPresenter {
    public AdTemplate mAdTemplate;
    public PlayableController playableController;
    public final PlayInfo adPlayInfo = new PlayInfo();

    public void handlePlayTimeout(String pageId) {
        Logger2.d("RewardPresenter", "play timeout on " + pageId + " after " + adPlayInfo.getPlayDuration() + " ms");
    }

    public static class PlayInfo {
        private long playDuration;

        public long getPlayDuration() {
            return playDuration;
        }
    }
}
