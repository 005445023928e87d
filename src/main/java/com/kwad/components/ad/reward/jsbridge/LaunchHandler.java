/*
 * Receives a launch request from script, parses it into LaunchParams and either shows the native
 * reward presenter view or opens the ad in a web activity. The presenter, its ad template and the
 * Context are captured at construction and set to null in onDestroy, so handle should not be
 * called after destroy.
 */
package com.kwad.components.ad.reward.jsbridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.presenter.PresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.JsHandler;
import com.qds.h.StringDecoder;

import org.json.JSONObject;

public final class LaunchHandler implements JsHandler {

    private RewardPresenter adPresenter;
    private AdTemplate mAdTemplate;
    private Context mContext;

    public LaunchHandler(Context context, final RewardPresenter mRewardPresenter) {
        this.mContext = context;
        // The template reference is read once here; if the presenter's field is reassigned later,
        // this handler keeps the old one.
        this.mAdTemplate = mRewardPresenter.mAdTemplate;
        this.adPresenter = mRewardPresenter;
    }

    private void handleLaunch(final LaunchParams launchParams) {
        // openNative stays false unless parsing sets it, and false takes the web page path.
        if (launchParams.openNative) {
            PresenterHelper.show(adPresenter);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @Override
    public final void handle(final String jsonParam, @NonNull JsCallback jsCallback) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            final LaunchParams launchParams = new LaunchParams();
            launchParams.parseJson(jsonObject);
            handleLaunch(launchParams);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{},
                182);
    }

    @Override
    public final void onDestroy() {
        this.adPresenter = null;
        this.mContext = null;
        this.mAdTemplate = null;
    }

    @KsJson
    public static class LaunchParams extends JsonParseable {
        public boolean openNative;
    }
}
