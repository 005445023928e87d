/*
 * Extends the generic action handler so that action 140 with a matching payload schedules a
 * play-timeout notice to the reward presenter instead of the normal handling, and so that ad logs
 * carry a play duration. The presenter is held weakly; once it is gone, logging falls back to the
 * constructor duration and action 140 goes to the superclass.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.report.RewardReporter;
import com.kwad.components.core.webview.jshandler.ActionHandler;
import com.kwad.sdk.core.adlog.params.AdLogParams;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewCallback;
import com.kwad.sdk.utils.SafeTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.qds.h.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PlayDurationHandler extends ActionHandler {

    /**
     * -1 means no duration; fillAdLog uses this only when it is above 0.
     */
    private long duration = -1;
    private String pageId;
    /**
     * Weak so this handler does not keep the presenter alive; stays null when the constructor gets
     * a null presenter.
     */
    private WeakReference<RewardPresenter> pageRef;

    public PlayDurationHandler(RewardPresenter rewardPresenter, String pageId, long duration,
            WebViewCallback webViewCallback) {
        super(webViewCallback);
        this.pageId = pageId;
        this.duration = duration;
        if (rewardPresenter != null) {
            this.pageRef = new WeakReference<>(rewardPresenter);
        }
    }

    /**
     * True only when the decoded field of the payload parses to 18; parse errors and any other
     * value give false.
     */
    private static boolean isAutoPlayData(String jsonParam) {
        try {
            if ((new JSONObject(jsonParam)).optInt(StringDecoder.decodeString(
                    new byte[]{}, 119)) == 18) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static String getPageId(PlayDurationHandler playDurationHandler) {
        return playDurationHandler.pageId;
    }

    // For action 140 with a matching payload, the presenter is notified after a delay instead of the default handling
    private boolean handleAutoPlayAction(ActionParams actionParams) {
        // If the presenter has already been collected, false is returned and the superclass
        // handles the action.
        if (actionParams.getActionType() == 140 && ConfigHelper.isPlayDurationEnabled() && isAutoPlayData(
                actionParams.getData())) {
            if (pageRef != null && pageRef.get() != null) {
                final RewardPresenter presenter = pageRef.get();
                // The task holds the presenter strongly until it runs 1500 ms later.
                ThreadUtils.runOnUiThreadDelay(new SafeTask() {
                    @Override
                    public final void doTask() {
                        presenter.handlePlayTimeout(PlayDurationHandler.getPageId(PlayDurationHandler.this));
                    }
                }, 1500L);
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final void handleAction(@NonNull ActionParams actionParams) {
        if (!handleAutoPlayAction(actionParams)) {
            super.handleAction(actionParams);
        }
    }

    @Override
    public final void fillAdLog(AdLogParams adLogParams) {
        super.fillAdLog(adLogParams);
        // The presenter's live play duration wins; for example, a constructor duration of 3000 is
        // used only after the presenter is gone.
        if (pageRef != null && pageRef.get() != null) {
            adLogParams.setDuration(pageRef.get().adPlayInfo.getPlayDuration());
        } else if (duration > 0L) {
            adLogParams.setDuration(duration);
        }
    }

    @Override
    public final void onReport(boolean isAd, AdTemplate adTemplate, @Nullable JSONObject data,
            @Nullable AdLogParams logParams) {
        // The data argument is not passed on; RewardReporter gets null in its place.
        RewardReporter.report(isAd, adTemplate, null, logParams);
    }
}
