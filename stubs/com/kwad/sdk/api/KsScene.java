// Stand-in for the Kuaishou SDK's KsScene: the ad request of a placement (its position id) and its builder.
package com.kwad.sdk.api;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.Map;

public interface KsScene {
    long getPosId();

    class Builder {
        private final SceneImpl scene = new SceneImpl();

        public Builder(long posId) {
            scene.posId = posId;
            scene.adNum = 1;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            scene.width = width;
            return this;
        }

        public Builder screenOrientation(int orientation) {
            scene.screenOrientation = orientation;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            scene.rewardCallbackExtraData = extraData;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
