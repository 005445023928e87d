package com.lorronex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.base2.TestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.dialog.view.GifAdView;
import ad.dialog.view.NativeAdLayout;
import ad.mediation.adapter.BridgeCallback;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AdManager;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.NativeBridge;
import ad.mediation.adapter.SettingRecord;
import app.ad.model.AdBannerView;
import app.ad.model.NativeAdData;
import com.veldedex.weather.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeAdRenderTest {
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        TestApp.install();
    }

    @After
    public void tearDown() {
        AdItem.setObserver(AdManager.getInstance());
    }

    @Test
    public void aMessageAdRendersInItsNativeViewAndATapClosesAndReleasesIt() {
        AdItem.setObserver(new AdItem.Observer() {
            public void onLoadEnd(int requestId, String adDotId, AdItem adItem) {
            }

            public void onLoadFail(AdItem adItem, SettingRecord record) {
            }

            public void onNativeLoaded(AdItem adItem) {
            }

            public void openSuccess(AdItem adItem) {
            }

            public void openFail(AdItem adItem, SettingRecord record) {
                heard.add("openFail");
            }

            public void onShow(AdItem adItem) {
                heard.add("show " + adItem.getId());
            }

            public void onClicked(AdItem adItem) {
                heard.add("click " + adItem.getId());
            }

            public void changeStatus(AdItem adItem) {
                heard.add("status " + adItem.getStatus());
            }

            public void onADReward(AdItem adItem) {
            }
        });
        AppContext.getManager().registerAction("{\"" + AdItem.KEY_ID + "\":\"83\"}");
        AdItem item = AppContext.getManager().findAd(83);
        NativeAdData ad = new NativeAdData(RuntimeEnvironment.getApplication(), item);
        ad.setImage(Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        NativeBridge.getInstance().setParam(83, ad);
        final List<View> shown = new ArrayList<>();

        boolean opened = AppContext.getManager().showMessageAd(ad, new BridgeCallback() {
            public Activity getActivity() {
                return null;
            }

            public void attachScript(View view, String from) {
                shown.add(view);
            }
        });
        assertTrue(opened);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof NativeAdLayout);

        // a tap goes through the engine to the shown view, which then closes and releases the ad
        NativeBridge.getInstance().notifyEvent(83);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(NativeBridge.getInstance().query(83));
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertTrue(heard.contains("status " + AdItem.STATUS_CLOSE));
    }

    @Test
    public void aGifAdSizesItsMediaInsideTheBorder() {
        HashMap<String, String> params = new HashMap<>();
        // the hidden size and opacity keys all read as "": 40 wide, and faint, so no gif border (native) is drawn
        params.put("", "40");
        NativeAdData ad = new NativeAdData(RuntimeEnvironment.getApplication(), new AdItem(params));
        ad.setImage(Bitmap.createBitmap(40, 48, Bitmap.Config.ARGB_8888));
        GifAdView view = new GifAdView(RuntimeEnvironment.getApplication(), ad);
        FrameLayout.LayoutParams media = (FrameLayout.LayoutParams) view.findViewById(R.id.vwa).getLayoutParams();
        assertEquals(40, media.width);
        assertEquals(48, media.height);
    }

    @Test
    public void aBannerViewTakesItsRootBackgroundColour() {
        AdBannerView banner = new AdBannerView(RuntimeEnvironment.getApplication());
        banner.setRootViewBg(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) banner.getBackground()).getColor());
    }
}
