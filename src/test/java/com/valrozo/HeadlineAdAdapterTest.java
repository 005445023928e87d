package com.valrozo;

import static ad.mediation.adapter.AdapterTestSupport.find;
import static ad.mediation.adapter.AdapterTestSupport.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.veldedex.weather.R;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AdapterTestSupport;
import app.ad.model.AdRequest;
import app.ad.model.AdViewBinder;
import app.ads.feed.AdSlotHolder;
import app.ads.feed.ExpressAdLoadListener;
import app.ads.feed.ExpressAdLoader;
import app.ads.feed.ExpressDrawAdLoader;
import app.ads.feed.FeedAdLoader3;
import app.ads.feed.FullScreenAdListener;
import app.ads.feed.FullScreenVideoLoader;
import app.ads.feed.RewardAdListener;
import app.ads.feed.RewardVideoLoader;
import app.ads.feed.ShowRewardVideoTask;
import app.ads.feed.SplashAdController;
import app.ads.feed.SplashAdHandler;

// The Pangle adapter's agents: the adapter picks them by ad type names that are hidden, so the tests hand the
// engine's items to the agent of their type, as the adapter does.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadlineAdAdapterTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        AdapterTestSupport.startEngine(heard);
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private static AdItem register(int id, String type, String code, String bidding) {
        return AdapterTestSupport.register(id, type, "headline", code, bidding, "1");
    }

    @Test
    public void aRewardVideoLoadsShowsOverTheActivityIsClickedAndClosesRewarded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(701, "video", "csj-701", "0");
        RewardVideoLoader agent = new RewardVideoLoader();
        agent.loadAd(item);
        // the first request reads the screen size and loads two seconds later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(AdItem.STATE_LOADED, item.getState());

        TTRewardVideoAd ad = agent.adCache.get(item.getRequestId());
        ad.setRewardAdInteractionListener(new RewardAdListener(agent, item, ad));
        new ShowRewardVideoTask(ad).run();
        View root = activity.getWindow().getDecorView();
        find(root, "AD csj-701").performClick();
        assertEquals(AdItem.STATE_CLICKED, item.getState());
        find(root, "X").performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertNull(agent.adCache.get(item.getRequestId()));
        assertEquals("[click 701, status 701 " + AdItem.STATUS_CLOSE + "]", heard.toString());
    }

    @Test
    public void aBannerRendersInTheHostCountsItsClickAndItsCloseBoxRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(702, "banner", "csj-702", "0");
        AdSlotHolder holder = new AdSlotHolder();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(
                new AdSlot.Builder().setCodeId(item.getCodeId()).build(), new ExpressAdLoader(holder, item, host(activity)));
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        assertNotNull(holder.viewsById.get(item.getId()));
        assertEquals(AdItem.STATE_SHOWN, item.getState());

        find(root, "AD csj-702").performClick();
        assertEquals("[click 702]", heard.toString());
        find(root, "X").performClick();
        assertNull(find(root, "AD csj-702"));
        assertNull(holder.viewsById.get(item.getId()));
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void aDrawAdRendersIntoNativeAdDataWhoseViewCountsItsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(708, "draw", "csj-708", "0");
        new ExpressDrawAdLoader().loadExpressAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());
        View media = item.getRequest().getMediaView();
        activity.addContentView(media, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();
        find(media, "AD csj-708").performClick();
        assertEquals("[click 708]", heard.toString());
    }

    // The app's native views stop at a hidden string (the ad logo's colour), so the test binds the loaded ad to a view
    // the way they do (AdRequest.bindView).
    @Test
    public void aFeedAdLoadsIntoNativeAdDataAndTheViewItIsBoundToCountsItsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(703, "msg", "csj-703", "0");
        FeedAdLoader3 agent = new FeedAdLoader3();
        agent.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());
        AdRequest ad = item.getRequest();
        assertEquals("Ad csj-703", ad.getTitle());
        assertEquals(1, ad.getImageList().size());

        FrameLayout root = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        root.addView(title);
        activity.addContentView(root, new ViewGroup.LayoutParams(-1, -1));
        ad.bindView(new AdViewBinder.Builder(root).build(), Collections.<View>singletonList(title), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_SHOWN, item.getState());
        title.performClick();
        assertEquals("[click 703]", heard.toString());
        // closing the ad hands the SDK ad back
        item.notifyClose();
        assertNull(agent.adCache.get(item.getId()));
    }

    // The adapter knows its ad types by hidden names: a unit of a type it doesn't know fails at the adapter; one
    // without a placement id fails at the SDK.
    @Test
    public void unitsTheAdapterOrTheSdkCannotServeFailTheirLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeadlineAdAdapter adapter = new HeadlineAdAdapter();
        adapter.init(activity);
        AdItem unknown = register(709, "video", "csj-709", "0");
        adapter.loadAD(unknown);
        assertEquals(AdItem.STATE_FAILED, unknown.getState());

        AdItem unplaced = register(704, "msg", "", "0");
        new FeedAdLoader3().loadAd(unplaced);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_FAILED, unplaced.getState());
    }

    @Test
    public void aFullScreenVideoLoadsShowsIsClickedAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(706, "plaque", "csj-706", "0");
        FullScreenVideoLoader agent = new FullScreenVideoLoader();
        agent.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        TTFullScreenVideoAd ad = agent.fullScreenAds.get(item.getRequestId());
        ad.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(agent, item));
        ad.showFullScreenVideoAd(activity);
        View root = activity.getWindow().getDecorView();
        find(root, "AD csj-706").performClick();
        find(root, "X").performClick();
        assertNull(agent.fullScreenAds.get(item.getRequestId()));
        assertEquals("[click 706, status 706 " + AdItem.STATUS_CLOSE + "]", heard.toString());
    }

    @Test
    public void aSplashShowsInTheHostCountsDownAndClosesItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem item = register(707, "splash", "csj-707", "0");
        SplashAdController controller = SplashAdController.getInstance();
        controller.requestSplashAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        // shown as the adapter shows a loaded splash: its layout in the host, the SDK's view in its container
        CSJSplashAd ad = controller.splashAds.get(item.getRequestId());
        controller.currentRequest = item;
        controller.splashLayout = (RelativeLayout) View.inflate(activity, R.layout.tcu, null);
        host(activity).attachScript(controller.splashLayout, "");
        controller.container = controller.splashLayout.findViewById(R.id.jot);
        controller.containerViews.put(item.getRequestId(), controller.splashLayout);
        controller.container.addView(ad.getSplashView());
        ad.setSplashAdListener(new SplashAdHandler(controller));
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "AD csj-707"));
        assertEquals(AdItem.STATE_SHOWN, item.getState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(find(root, "AD csj-707"));
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals("[status 707 " + AdItem.STATUS_CLOSE + "]", heard.toString());
    }

    // An item whose load is in flight fails on an empty answer.
    @Test
    public void anEmptyExpressAnswerFailsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdItem banner = register(710, "banner", "csj-710", "0");
        banner.markLoading();
        new ExpressAdLoader(new AdSlotHolder(), banner, host(activity)).onNativeExpressAdLoad(Collections.<TTNativeExpressAd>emptyList());
        assertEquals(AdItem.STATE_FAILED, banner.getState());
        AdItem draw = register(711, "draw", "csj-711", "0");
        draw.markLoading();
        new ExpressAdLoadListener(draw).onNativeExpressAdLoad(Collections.<TTNativeExpressAd>emptyList());
        assertEquals(AdItem.STATE_FAILED, draw.getState());
    }

    // Hidden parameter names read as one empty name here, so the prime-rit config {"":1} is also the load
    // sequence, which is no number: the ad loads without it.
    @Test
    public void aPrimeRitConfigWithoutANumericLoadSequenceStillLoads() {
        AdItem plaque = register(712, "plaque", "csj-712", "0");
        plaque.putParam("", "{\"\":1}");
        new FullScreenVideoLoader().loadAd(plaque);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, plaque.getState());
        AdItem video = register(713, "video", "csj-713", "0");
        video.putParam("", "{\"\":1}");
        new RewardVideoLoader().loadAd(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(AdItem.STATE_LOADED, video.getState());
        AdItem feed = register(714, "msg", "csj-714", "0");
        feed.putParam("", "{\"\":1}");
        new FeedAdLoader3().loadAd(feed);
        AdItem splash = register(715, "splash", "csj-715", "0");
        splash.putExtra("", "{\"\":1}");
        SplashAdController.getInstance().requestSplashAd(splash);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOADED, feed.getState());
        assertEquals(AdItem.STATE_LOADED, splash.getState());
    }

    @Test
    public void aRewardTheNetworkRefusesIsNotGranted() {
        AdItem item = new AdItem() {
            @Override
            public void notifyFinish() {
                heard.add("reward");
            }
        };
        RewardAdListener listener = new RewardAdListener(new RewardVideoLoader(), item, null);
        listener.onRewardVerify(false, 0, "", 1, "refused");
        assertEquals("[]", heard.toString());
        listener.onRewardVerify(true, 1, "coin", 0, "");
        assertEquals("[reward]", heard.toString());
    }
}
