package com.kwad.components.ad.reward.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardAdLoaderTest {
    @Test
    public void aRewardRequestIsLoadedThenReadyForItsPosition() {
        final List<String> heard = new ArrayList<>();
        SceneImpl scene = new SceneImpl();
        scene.posId = 4201;
        RewardAdLoader.loadAd(scene, new RewardLoadListener() {
            public void onAdsLoaded(AdTemplate adTemplate, List<KsRewardVideoAd> ads) {
                heard.add("loaded " + adTemplate.posId + " " + ads.size());
            }

            public void onAdsReady(AdTemplate adTemplate, List<KsRewardVideoAd> ads) {
                heard.add("ready " + adTemplate.posId + " " + ads.size());
            }

            public void onError(int code, String msg) {
                heard.add("error " + code);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded 4201 1", "ready 4201 1"), heard);
        assertEquals(2, scene.getAdStyle());
    }
}
