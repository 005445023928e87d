package com.valrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base2.TestApp;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.RequestParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ad.express.ActionItem;
import ad.express.FeedAdListener;
import ad.express.NativeAdCache;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AdManager;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.OpenResult;
import ad.mediation.adapter.SettingRecord;
import app.ad.model.AdRequest;
import app.config4.ActivityHolder;
import app.databinding4.ActivityTracker;

// The Baidu adapter's interstitial agent: the adapter picks it by an ad type name that is hidden, so the tests hand
// the engine's items to it, as the adapter does.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaiduAdapterTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        TestApp.install();
        ActivityHolder.getInstance().init();
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
        AppContext.getManager().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdManager.getInstance().init();
        AdManager.getInstance().addADParamCallback(new AdManager.ADParamCallback() {
            public void onClick(AdItem adItem) {
                heard.add("click " + adItem.getId());
            }

            public void onOpenResult(AdItem adItem, OpenResult openResult, SettingRecord settingRecord) {
            }

            public void onNativeLoaded(AdItem adItem) {
            }

            public void onStatusChanged(AdItem adItem, int status) {
                heard.add("status " + adItem.getId() + " " + status);
            }
        });
    }

    private static AdItem register(int id, String bidding) {
        return register(id, "plaque", bidding);
    }

    private static AdItem register(int id, String type, String bidding) {
        AppContext.getManager().registerAction("{\"id\":\"" + id + "\",\"requestId\":\"" + id + "\",\"adDotId\":\"" + type + "_unit\","
                + "\"type\":\"" + type + "\",\"sdkName\":\"baidu\",\"code\":\"bd-" + id + "\",\"bidding\":\"" + bidding + "\",\"price\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        return AppContext.getManager().findActionById(id);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
