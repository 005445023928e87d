/*
 * Forwards each result from the presenter's PlayableController to the script side, registering as
 * the controller's listener on construction and unregistering on destroy.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.PlayableStatusHandler;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;

import com.qds.h.StringDecoder;

public final class PlayableHandler extends TachikomaHandler implements PlayableStatusHandler.ResultListener {

    @Nullable
    private PlayableController playableController;

    public PlayableHandler(RewardPresenter adRewardPresenter) {
        // The controller may be null, in which case no listener is added and no controller results
        // reach this handler.
        this.playableController = adRewardPresenter.playableController;
        if (playableController != null) {
            playableController.addListener(this);
        }
    }

    @Override
    public final void onResult(PlayableStatusHandler.JsResult2 jsResult) {
        send(jsResult);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                245);
    }

    @Override
    public final void onDestroy() {
        // Removing the listener and nulling the field stops results after destroy and makes a
        // second destroy call skip the removal.
        super.onDestroy();
        if (playableController != null) {
            playableController.removeListener(this);
            this.playableController = null;
        }
    }
}
