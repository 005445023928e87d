package ad.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdItemTest {
    private final List<String> heard = new ArrayList<>();

    private final AdItem.Observer engine = new AdItem.Observer() {
        public void onLoadEnd(int requestId, String adDotId, AdItem adItem) {
            heard.add("loaded " + requestId + " " + adDotId);
        }

        public void onLoadFail(AdItem adItem, SettingRecord record) {
            heard.add("loadFail " + record.getValue());
        }

        public void onNativeLoaded(AdItem adItem) {
            heard.add("native");
        }

        public void openSuccess(AdItem adItem) {
            heard.add("open");
        }

        public void openFail(AdItem adItem, SettingRecord record) {
            heard.add("openFail " + record.getValue());
        }

        public void onShow(AdItem adItem) {
            heard.add("show");
        }

        public void onClicked(AdItem adItem) {
            heard.add("click");
        }

        public void changeStatus(AdItem adItem) {
            heard.add("status " + adItem.getStatus());
        }

        public void onADReward(AdItem adItem) {
            heard.add("reward");
        }
    };

    @After
    public void tearDown() {
        AdItem.setObserver(AdManager.getInstance());
    }

    private static AdItem item(String json) {
        AdItem item = new AdItem();
        assertTrue(item.parse(json));
        return item;
    }

    @Test
    public void aBidAtOrAboveTheFloorWinsOnceAndABidBelowItLoses() {
        final List<String> results = new ArrayList<>();
        AdItem.AdResultCallback callback = new AdItem.AdResultCallback() {
            public void onWin() {
                results.add("win");
            }

            public void onFail() {
                results.add("fail");
            }
        };
        AdItem high = item("{\"id\":\"1\",\"bidding\":\"1\",\"price\":\"50\"}");
        high.setBiddingCallback(callback);
        high.submitBid(50);
        high.submitBid(70);
        AdItem low = item("{\"id\":\"2\",\"bidding\":\"1\",\"price\":\"50\"}");
        low.setResultCallback(callback);
        low.setPrice(49);
        assertEquals("[win, fail]", results.toString());
        assertEquals(70, high.getEcpm());
    }

    @Test
    public void theEngineHearsLoadShowClickAndCloseAndExposureCountsOnce() {
        AdItem.setObserver(engine);
        AdItem ad = item("{\"id\":\"7\",\"requestId\":\"5\",\"adDotId\":\"home_banner\",\"type\":\"banner\"}");
        ad.onLoaded();
        ad.reportExposure();
        ad.markExposed();
        ad.onClicked();
        ad.onClosed();
        assertEquals("[loaded 5 home_banner, open, show, click, status 2]", heard.toString());
        assertEquals(AdItem.STATE_CLOSED, ad.getState());
    }

    @Test
    public void aConfigWithoutAnIdIsRefusedAndFailuresCarryTheirMessage() {
        AdItem.setObserver(engine);
        assertFalse(new AdItem().parse("{\"type\":\"splash\"}"));
        assertFalse(new AdItem().parse("not json"));
        AdItem ad = item("{\"id\":\"3\"}");
        ad.onLoadFailed("4004", "no fill");
        ad.onShowFailed("", "not ready");
        assertEquals("[loadFail no fill, openFail not ready]", heard.toString());
    }
}
