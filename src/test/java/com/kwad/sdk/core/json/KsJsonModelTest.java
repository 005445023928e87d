package com.kwad.sdk.core.json;

import android.app.Application;

import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.CounterUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The bundled Kuaishou SDK parts turn JSON into models and back through their converters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KsJsonModelTest {

    @Test
    public void dailyShowCounterCountsShowsThroughItsJsonConverter() {
        DailyShowCounter.recordShow(RuntimeEnvironment.getApplication());
        DailyShowCounter.recordShow(RuntimeEnvironment.getApplication());
        assertEquals(2, DailyShowCounter.getShowCount());
    }

    @Test
    public void storedCounterWithoutItsTimeStartsAgain() {
        CounterUtils.saveShowCounterJson(RuntimeEnvironment.getApplication(), "{}");
        assertEquals(0, DailyShowCounter.getShowCount());
    }

    @Test
    public void modelGoesToJsonAndBackWithItsNestedList() {
        AdProductInfo product = new AdProductInfo();
        product.couponList = new ArrayList<>();
        product.couponList.add(new CouponInfo());
        product.couponList.add(new CouponInfo());
        JSONObject json = product.toJson();

        AdProductInfo parsed = new AdProductInfo();
        parsed.parseJson(json);
        assertEquals(2, parsed.couponList.size());
        assertTrue(parsed.couponList.get(0) instanceof CouponInfo);
        // the product had no flash-sale part, so its JSON misses that field: parsed back, the part is there, empty
        assertNotNull(parsed.seckillInfo);
        assertEquals(0, parsed.seckillInfo.soldStock);
    }

    @Test
    public void configMissingItsFieldsGivesDefaultsAndEmptyParts() {
        AdProductInfo parsed = new AdProductInfo();
        parsed.parseJson(new JSONObject());
        assertEquals("", parsed.name);
        assertTrue(parsed.couponList.isEmpty());
        assertNotNull(parsed.seckillInfo);
        assertEquals(0, parsed.seckillInfo.soldStock);
    }
}
