package com.lorronex;

import static ad.mediation.adapter.AdapterTestSupport.find;
import static ad.mediation.adapter.AdapterTestSupport.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.gdt.adapter.AdController;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AdapterTestSupport;
import ad.mediation.adapter.SettingRecord;
import ad.nativead.GdtInterstitialAdapter;
import ad.nativead.GdtBannerAd;
import ad.nativead.NativeAdBinder;
import ad.nativead.RewardVideoManager;
import ad.nativead.SplashAdManager;
import app.ad.model.NativeAdData;
import app.ads.nativerender.AdViewRenderer;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.veldedex.weather.R;

// The GDT adapter's agents: the adapter picks them by ad type names that are hidden, so the tests hand the engine's
// items to the agent of their type, as the adapter does.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtAdapterTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        AdapterTestSupport.startEngine(heard);
    }

    @After
    public void tearDown() {
        AdItem.setObserver(ad.mediation.adapter.AdManager.getInstance());
    }

    private static AdItem register(int id, String bidding, String price) {
        return register(id, "reward", bidding, price);
    }

    private static AdItem register(int id, String type, String bidding, String price) {
        return AdapterTestSupport.register(id, type, "gdt", "gdt-" + id, bidding, price);
    }

    @Test
    public void aRewardAdLoadsWinsItsBidShowsOverTheActivityAndClosesRewarded() {
        AdItem item = register(901, "1", "1");
        RewardVideoManager agent = new RewardVideoManager();
        agent.enqueueAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        // the SDK's bid is above the floor: the ad wins and is ready
        assertEquals(AdItem.STATE_LOADED, item.getState());
        assertTrue(item.getEcpm() >= item.getPrice());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        agent.showAd(item, host(activity));
        View root = activity.getWindow().getDecorView();
        find(root, "AD gdt-901").performClick();
        assertEquals(AdItem.STATE_CLICKED, item.getState());
        find(root, "X").performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals("[click 901, status 901 " + AdItem.STATUS_CLOSE + "]", heard.toString());
    }

    // The engine's load notices, as AdItem tells them.
    private static List<String> hearLoads() {
        final List<String> told = new ArrayList<>();
        AdItem.setObserver(new AdItem.Observer() {
            public void onLoadEnd(int requestId, String adDotId, AdItem adItem) {
                told.add("loaded " + adItem.getId());
            }

            public void onLoadFail(AdItem adItem, SettingRecord record) {
                told.add("loadFail " + adItem.getId());
            }

            public void onNativeLoaded(AdItem adItem) {
            }

            public void openSuccess(AdItem adItem) {
            }

            public void openFail(AdItem adItem, SettingRecord record) {
            }

            public void onShow(AdItem adItem) {
            }

            public void onClicked(AdItem adItem) {
            }

            public void changeStatus(AdItem adItem) {
            }

            public void onADReward(AdItem adItem) {
            }
        });
        return told;
    }

    @Test
    public void aRewardBidBelowItsFloorIsNeverToldToTheEngineAsLoaded() {
        AdItem item = register(903, "1", "100000");
        List<String> told = hearLoads();
        new RewardVideoManager().enqueueAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        // the SDK answers, the bid loses: the engine is not told the ad loaded
        assertEquals("[]", told.toString());
    }

    @Test
    public void anInterstitialBidBelowItsFloorIsNeverToldToTheEngineAsLoaded() {
        Robolectric.buildActivity(Activity.class).setup();
        AdItem item = register(907, "plaque", "1", "100000");
        List<String> told = hearLoads();
        new GdtInterstitialAdapter().loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", told.toString());
    }

    @Test
    public void anOpenedInterstitialTellsTheEngineItClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(908, "plaque", "0", "1");
        GdtInterstitialAdapter agent = new GdtInterstitialAdapter();
        agent.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        agent.showAd(item, host(activity));
        find(activity.getWindow().getDecorView(), "X").performClick();
        assertEquals("[status 908 " + AdItem.STATUS_CLOSE + "]", heard.toString());
    }

    @Test
    public void aFullScreenInterstitialClosedByTheUserIsDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(911, "plaque", "0", "1");
        AdController agent = new AdController();
        agent.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        agent.showAdIn(item, host(activity));
        find(activity.getWindow().getDecorView(), "X").performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertTrue(UnifiedInterstitialAD.destroyed.contains("gdt-911"));
    }

    @Test
    public void aRewardAdThatWasNotLoadedFailsToShow() {
        AdItem item = register(902, "0", "10");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RewardVideoManager().showAd(item, host(activity));
        assertEquals(AdItem.STATE_FAILED, item.getState());
    }

    @Test
    public void aBiddingBannerWinsAboveItsFloorShowsInTheHostActivityAndCountsItsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(904, "banner", "1", "1");
        GdtBannerAd agent = new GdtBannerAd();
        agent.reloadBanner(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        agent.showBannerIn(item, host(activity));
        shadowOf(Looper.getMainLooper()).idle();
        find(activity.getWindow().getDecorView(), "AD gdt-904").performClick();
        assertEquals("[click 904]", heard.toString());
    }

    @Test
    public void aShownBannerThatIsDestroyedLetsGoOfItsAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(912, "banner", "1", "1");
        GdtBannerAd agent = new GdtBannerAd();
        agent.reloadBanner(item);
        shadowOf(Looper.getMainLooper()).idle();
        agent.showBannerIn(item, host(activity));
        shadowOf(Looper.getMainLooper()).idle();
        View ad = find(activity.getWindow().getDecorView(), "AD gdt-912");

        agent.destroyBanner(item);
        assertNull(ad.getParent());
    }

    @Test
    public void aBannerBidBelowItsFloorLosesAndIsNotLoaded() {
        Robolectric.buildActivity(Activity.class).setup();
        AdItem item = register(905, "banner", "1", "100000");
        new GdtBannerAd().reloadBanner(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.getState() != AdItem.STATE_LOADED);
    }

    @Test
    public void aPreloadedSplashShowsInTheHostActivityCountsDownAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(906, "splash", "0", "1");
        SplashAdManager.getInstance().preloadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        SplashAdManager.getInstance().showFromCache(item, host(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(activity.getWindow().getDecorView(), "AD gdt-906") != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals(null, find(activity.getWindow().getDecorView(), "AD gdt-906"));
        assertEquals("[status 906 " + AdItem.STATUS_CLOSE + "]", heard.toString());
    }

    // A self-rendered native ad as the SDK hands it over, with the given extra info.
    private static NativeUnifiedADData nativeAd(final Map<String, Object> extraInfo) {
        return (NativeUnifiedADData) Proxy.newProxyInstance(NativeUnifiedADData.class.getClassLoader(),
                new Class<?>[]{NativeUnifiedADData.class}, (proxy, method, args) -> method.getReturnType() == int.class
                        ? (Object) 0 : "getExtraInfo".equals(method.getName()) ? extraInfo : null);
    }

    @Test
    public void bindingANativeAdMovesEveryViewIntoTheAdContainerAndEveryImageIntoItsMediaLayer() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(app);
        container.setLayoutParams(new FrameLayout.LayoutParams(300, 200));
        FrameLayout layer = new FrameLayout(app);
        layer.setId(R.id.vwa);
        container.addView(layer);
        container.addView(new ImageView(app));
        container.addView(new ImageView(app));
        container.addView(new TextView(app));
        List<View> clickViews = new ArrayList<>();

        NativeAdBinder.bindAdToGroup(new NativeAdBinder(), container, clickViews, nativeAd(null),
                register(909, "native", "0", "1"), null);
        assertEquals(1, container.getChildCount());
        ViewGroup adContainer = (ViewGroup) container.getChildAt(0);
        assertEquals(4, adContainer.getChildCount());
        assertEquals(4, clickViews.size());
        // laid out, the ad's images go to its media layer (the layout choice's keys are hidden, so all read alike)
        adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(2, layer.getChildCount());
    }

    @Test
    public void aNativeAdWhoseExtraInfoHoldsAnImageUrlButNoAdTypeStillRenders() {
        Map<String, Object> ext = new HashMap<>();
        ext.put("", "http://127.0.0.1/widget.png"); // the hidden keys all read as "": the type key holds no number
        NativeAdData data = new NativeAdData(RuntimeEnvironment.getApplication(), register(910, "native", "0", "1"));
        data.addImages(new ArrayList<>(Collections.singletonList("http://127.0.0.1/ad.png")));
        AdViewRenderer.renderNativeAd(data, nativeAd(Collections.<String, Object>singletonMap("", ext)));
        assertTrue(data.getMediaView().findViewById(R.id.gdt_widget_iv) != null);
    }
}
