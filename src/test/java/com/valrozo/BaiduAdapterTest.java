package com.valrozo;

import static ad.mediation.adapter.AdapterTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.internal.Inspent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.express.ActionItem;
import ad.express.FeedAdListener;
import ad.express.NativeAdCache;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AdapterTestSupport;
import app.ad.model.AdRequest;

// The Baidu adapter's interstitial agent: the adapter picks it by an ad type name that is hidden, so the tests hand
// the engine's items to it, as the adapter does.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaiduAdapterTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        AdapterTestSupport.startEngine(heard);
    }

    private static AdItem register(int id, String bidding) {
        return register(id, "plaque", bidding);
    }

    private static AdItem register(int id, String type, String bidding) {
        return AdapterTestSupport.register(id, type, "baidu", "bd-" + id, bidding, "1");
    }

    @Test
    public void anInterstitialLoadsShowsIsClickedAndClosesThenTheQueuedRequestLoads() {
        AdItem first = register(801, "0");
        ActionItem agent = new ActionItem();
        agent.loadAd(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, first.getState());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        agent.adsById.get(first.getId()).show(activity);
        View root = activity.getWindow().getDecorView();
        find(root, "AD bd-801").performClick();
        AdItem queued = register(802, "0");
        agent.pendingAds.add(queued);
        find(root, "X").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[click 801, status 801 " + AdItem.STATUS_CLOSE + "]", heard.toString());
        assertEquals(AdItem.STATE_CLOSED, first.getState());
        assertEquals(AdItem.STATE_LOADED, queued.getState());
        assertTrue(agent.pendingAds.isEmpty());
    }

    @Test
    public void aBiddingInterstitialReportsItsPriceAndALostBidTellsTheSdkAndDropsTheAd() {
        AdItem item = register(803, "1");
        ActionItem agent = new ActionItem();
        agent.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        ExpressInterstitialAd ad = agent.adsById.get(item.getId());
        assertEquals(Integer.parseInt(ad.getECPMLevel()), item.getEcpm());

        agent.reportBiddingFailure(agent.adsById, item);
        assertNotNull(ad.lossInfo);
        assertNull(agent.adsById.get(item.getId()));
    }

    // Rendering it stops at a hidden string: the native view parses the title label's colour from one.
    @Test
    public void aFeedAdLoadsThroughTheSdkIntoTheNativeAdItsViewsRender() {
        AdItem item = register(804, "native", "0");
        new BaiduNativeManager(RuntimeEnvironment.getApplication(), item.getPosId())
                .loadFeedAd(new RequestParameters.Builder().build(), new FeedAdListener(new NativeAdCache(), item));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());
        AdRequest ad = item.getRequest();
        assertEquals("Ad bd-804 #0", ad.getTitle());
        assertEquals(1, ad.getImageList().size());
        assertNotNull(ad.getLogoBitmap());
    }

    // Each tracked ad's record starts from the fields of the SDK's last config callback, which stay for the next ad.
    @Test
    public void twoAdsTrackedAfterOneConfigCallbackLeaveItsFieldsAsTheyWere() {
        HashMap<String, Object> config = new HashMap<>();
        config.put("title", "t");
        Inspent.map1 = config;
        try {
            Inspent.tjEvent(register(805, "0"), "1");
            Inspent.tjEvent(register(806, "0"), "2");
            assertEquals("{title=t}", Inspent.map1.toString());
        } finally {
            Inspent.map1 = null;
        }
    }
}
