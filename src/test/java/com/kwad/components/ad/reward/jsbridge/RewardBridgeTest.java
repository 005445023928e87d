package com.kwad.components.ad.reward.jsbridge;

import android.app.Application;
import android.content.Intent;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Bridges an ad page calls (its JSON keys are hidden strings, read here as ""): the toggle it sends, the state it is sent, the landing page it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardBridgeTest {

    @Test
    public void toggleFromThePageReachesTheHandlerOnTheMainThread() {
        final List<Boolean> seen = new ArrayList<>();
        ToggleHandler handler = new ToggleHandler() {
            @Override
            public void onEnabledChanged(boolean enabled) {
                seen.add(enabled);
            }
        };
        handler.handle("{\"\":true}", result -> { });
        handler.handle("not json", result -> { });
        idleMainLooper();
        assertEquals(2, seen.size());
        assertEquals(true, seen.get(0));
        assertEquals(false, seen.get(1));
    }

    @Test
    public void statusIsSentToThePageThatAsked() {
        final List<JsonModel> sent = new ArrayList<>();
        StatusHandler handler = new StatusHandler();
        handler.sendStatus(true);
        handler.handle("{}", sent::add);
        handler.sendStatus(true);
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).toJson().optInt(""));
    }

    @Test
    public void launchWithoutNativePageOpensTheLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        AdInfo adInfo = new AdInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = "https://example.org/landing";
        RewardPresenter presenter = new RewardPresenter();
        presenter.mAdTemplate = new AdTemplate();
        presenter.mAdTemplate.adInfoList = new ArrayList<>();
        presenter.mAdTemplate.adInfoList.add(adInfo);

        new LaunchHandler(app, presenter).handle("{}", result -> { });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/landing", started.getDataString());

        new LaunchHandler(app, presenter).handle("{\"\":true}", result -> { });
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
