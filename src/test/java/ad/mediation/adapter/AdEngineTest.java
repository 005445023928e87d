package ad.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import app.ui.base2.TestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ad.dialog.view.NativeAdLayout;
import app.ad.model.NativeAdData;
import app.config4.ActivityHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdEngineTest {
    private static List<AdItem> itemsOf(String unit) {
        List<AdItem> items = new ArrayList<>();
        for (AdItem item : AppContext.getManager().getActionItems().values()) {
            if (unit.equals(item.getAdDotId())) {
                items.add(item);
            }
        }
        return items;
    }

    @Test
    public void aUnitLoadsItsAdsThroughTheEngineAndALoadedAdRenders() {
        final Application app = RuntimeEnvironment.getApplication();
        TestApp.install();
        ActivityHolder.getInstance().init();
        AppContext.getManager().applicationOnCreate(app);
        AdManager.getInstance().init();

        assertTrue(AdManager.getInstance().loadAD("weather_banner") > 0);
        shadowOf(Looper.getMainLooper()).idle();
        List<AdItem> items = itemsOf("weather_banner");
        assertEquals(2, items.size());
        // no adapter of the app answers here (their list's tag names are hidden): each load fails, the unit is not ready
        for (AdItem item : items) {
            assertEquals(AdItem.STATE_FAILED, item.getState());
        }
        assertFalse(AdManager.getInstance().isADReady("weather_banner"));
        assertEquals(-1, AdManager.getInstance().loadAD("no_such_unit"));

        // each ad's network answers as its adapter does, with a native ad
        for (AdItem item : items) {
            NativeAdData ad = new NativeAdData(app, item);
            ad.setImage(Bitmap.createBitmap(640, 100, Bitmap.Config.ARGB_8888));
            item.handleTask(ad);
        }
        // the unit is ready; the engine's pick (getReadyParam) names its ad under a hidden key, so the test shows one itself
        assertTrue(AdManager.getInstance().isADReady("weather_banner"));
        AdItem picked = items.get(0);

        final List<View> shown = new ArrayList<>();
        assertTrue(AppContext.getManager().showMessageAd(picked.getRequest(), new BridgeCallback() {
            public Activity getActivity() {
                return null;
            }

            public void attachScript(View view, String from) {
                shown.add(view);
            }
        }));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof NativeAdLayout);
    }

    @Test
    public void aLoadHeldBackBySetDelayIsDispatchedOnceTheDelayPasses() {
        AdItem item = new AdItem();
        assertTrue(item.parse("{\"id\":\"11\",\"type\":\"banner\"}"));
        BaseAdAdapter adapter = new BaseAdAdapter() {
            public String getName() {
                return "delayed";
            }

            public void checkAD(AdItem adItem) {
            }
        };
        adapter.setDelayLoadAdTime(1);
        adapter.loadAD(item);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // dispatched: this adapter has no agent for the type (the type names are hidden), so the load fails
        assertEquals(AdItem.STATE_FAILED, item.getState());
    }
}
