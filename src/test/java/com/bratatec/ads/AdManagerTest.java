package com.bratatec.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AdapterTestSupport;
import ad.mediation.adapter.AppContext;

// The engine's entry points as the native core calls them. Opening, closing and removing an ad by its config
// stop at the hidden id key the engine looks items up by, so the ad is checked by its id.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    @Test
    public void anAdLoadsAfterItsDelayAndItsPriceAndStateAreAnsweredById() {
        AdapterTestSupport.startEngine(new ArrayList<String>());
        AdManager.loadAdWithDelay("{\"id\":\"951\",\"requestId\":\"951\",\"type\":\"reward\",\"sdkName\":\"gdt\","
                + "\"code\":\"gdt-951\",\"price\":\"7\"}", false, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(AppContext.getManager().findActionById(951));
        assertEquals(-1, AdManager.queryState(951));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AdItem item = AppContext.getManager().findActionById(951);
        assertEquals(7, AdManager.getAdPrice(951));
        assertEquals(item.getState(), AdManager.queryState(951));
    }
}
