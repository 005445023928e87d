package com.search;

import static ad.mediation.adapter.AdapterTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.kwad.components.ad.KsPlainAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AdapterTestSupport;
import ad.mediation.adapter.ParamMap;
import app.ad.model.AdRequest;
import app.strings.codec.base64.Base64Decryptor;
import ks.ads.agent.impl.InterstitialInteractionListener;
import ks.ads.agent.impl.InterstitialLoadListener;
import ks.ads.agent.impl.KsInterstitialAgent;
import ks.ads.agent.impl.KsRewardVideoAgent;
import ks.ads.agent.impl.KsSdkInitializer;
import ks.ads.agent.impl.RewardVideoInteractionListener;
import ks.ads.agent.impl.RewardVideoLoadListener;

// The Kuaishou adapter: it picks its agents by ad type names that are hidden, so past its own start and type record the
// tests hand the engine's items to the SDK and the agents of their type, as the adapter's branches do.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KuaishouAdapterTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        AdapterTestSupport.startEngine(heard);
    }

    private static AdItem register(int id, String type, String bidding, String price) {
        return AdapterTestSupport.register(id, type, "ks", String.valueOf(7000 + id), bidding, price);
    }

    private static KsScene scene(AdItem item) {
        return new KsScene.Builder(Long.parseLong(item.getPlacementId())).build();
    }

    @Test
    public void theAdapterStartsItsSdkWithTheConfigsAppIdRecordsTheUnitsTypeAndFailsATypeItDoesNotKnow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.init(activity);
        AdItem item = register(701, "reward", "0", "1");
        item.addCallback(new AdItem.Callback() {
            public void onLoaded(AdRequest adRequest) {
                heard.add("loaded");
            }

            public void onError(String code, String message) {
                heard.add("error");
            }
        });

        KsSdkInitializer.initialized = false;
        adapter.loadAdSource(new ParamMap(new HashMap<String, String>()));
        adapter.loadAD(item);
        assertNull(KsGroupAgent.adTypeMap.get(item.getPlacementId()));
        assertTrue(heard.isEmpty());

        HashMap<String, String> source = new HashMap<>();
        source.put(Base64Decryptor.decodeString(new byte[]{}, 144), "ks-app");
        adapter.loadAdSource(new ParamMap(source));
        adapter.loadAD(item);
        assertEquals("reward", KsGroupAgent.adTypeMap.get(item.getPlacementId()));
        assertEquals("[error]", heard.toString());
    }

    @Test
    public void aRewardVideoLoadsThroughTheBundledLoaderShowsOverTheActivityIsClickedAndClosesRewarded() {
        AdItem item = register(702, "reward", "0", "1");
        KsRewardVideoAgent agent = new KsRewardVideoAgent();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene(item), new RewardVideoLoadListener(agent, item));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsRewardVideoAd ad = agent.ads.get(item.getAdKey());
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(agent, item));
        KsGroupAgent.tjShowEvent(item);
        ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().videoSoundEnable(true).build());
        View root = activity.getWindow().getDecorView();
        find(root, "AD ks-7702").performClick();
        assertEquals(AdItem.STATE_CLICKED, item.getState());
        find(root, "X").performClick();
        assertTrue(agent.rewarded);
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals("[click 702, status 702 " + AdItem.STATUS_CLOSE + "]", heard.toString());
    }

    @Test
    public void aBiddingInterstitialAboveItsFloorWinsShowsAndCloses() {
        AdItem item = register(703, "plaque", "1", "1");
        KsInterstitialAgent agent = new KsInterstitialAgent();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene(item), new InterstitialLoadListener(agent, item));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());
        KsInterstitialAd ad = agent.ads.get(item.getAdKey());
        assertEquals(ad.getECPM(), item.getEcpm());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.setAdInteractionListener(new InterstitialInteractionListener(item));
        ad.showInterstitialAd(activity, new KsVideoPlayConfig.Builder().build());
        assertEquals(AdItem.STATE_SHOWN, item.getState());
        find(activity.getWindow().getDecorView(), "X").performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertNull(find(activity.getWindow().getDecorView(), "AD ks-7703"));
    }

    @Test
    public void aBiddingInterstitialBelowItsFloorLosesTellsTheSdkTheWinningPriceAndIsDropped() {
        AdItem item = register(704, "plaque", "1", "100000");
        KsInterstitialAgent agent = new KsInterstitialAgent();
        final KsPlainAd[] loaded = new KsPlainAd[1];
        KsAdSDK.getLoadManager().loadInterstitialAd(scene(item), new InterstitialLoadListener(agent, item) {
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                loaded[0] = (KsPlainAd) ads.get(0);
                super.onInterstitialAdLoad(ads);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertFalse(agent.ads.containsKey(item.getAdKey()));
        assertEquals(loaded[0].getECPM(), loaded[0].lossEcpm);
    }
}
