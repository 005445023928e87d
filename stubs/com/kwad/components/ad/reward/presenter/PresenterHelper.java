// Stand-in for the Kuaishou SDK's reward presenter helper (the native reward page is not rebuilt: the request is logged).
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.sdk.core.log.Logger2;

public final class PresenterHelper {
    private PresenterHelper() {
    }

    public static void show(RewardPresenter presenter) {
        Logger2.d("PresenterHelper", "show native page for " + presenter.mAdTemplate);
    }
}
