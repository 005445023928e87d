// Stand-in for the Kuaishou SDK's per-scene switches (its remote config is not fetched here: switches stay off).
package com.kwad.components.core.scene;

import com.kwad.sdk.internal.api.SceneImpl;

public final class SceneSwitchManager {
    private static final SceneSwitchManager INSTANCE = new SceneSwitchManager();

    private SceneSwitchManager() {
    }

    public static SceneSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchOn(SceneImpl scene, String key) {
        return false;
    }
}
