package com.veltazo.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base2.TestApp;
import org.robolectric.RuntimeEnvironment;

import com.qds.h.StringDecoder;
import com.veldedex.weather.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import ad.mediation.adapter.NativeBridge;
import app.ad.model.NativeAdData;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSplashActivityTest {
    private static Intent open(int adId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdSplashActivity.class);
        intent.putExtra(StringDecoder.decodeString(new byte[]{}, 236), adId);
        return intent;
    }

    @Before
    public void setUp() {
        TestApp.install();
    }

    @Test
    public void theSplashAdCountsDownFifteenSecondsThenClosesOnTheCloseButton() {
        AppContext.getManager().registerAction("{\"" + AdItem.KEY_ID + "\":\"71\"}");
        AdItem item = AppContext.getManager().findAd(71);
        NativeAdData ad = new NativeAdData(RuntimeEnvironment.getApplication(), item);
        ad.setTitle("Sunny all week");
        ad.setImage(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        NativeBridge.getInstance().setParam(71, ad);

        ActivityController<AdSplashActivity> controller = Robolectric.buildActivity(AdSplashActivity.class, open(71)).setup();
        AdSplashActivity activity = controller.get();
        View countdown = activity.findViewById(R.id.f4i);
        View close = activity.findViewById(R.id.f5r);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.yk1)).getChildCount());
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertFalse(activity.isFinishing());

        close.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void withoutAnAdIdTheScreenClosesAtOnce() {
        AdSplashActivity activity = Robolectric.buildActivity(AdSplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdSplashActivity.class)).create().get();
        assertTrue(activity.isFinishing());
    }
}
