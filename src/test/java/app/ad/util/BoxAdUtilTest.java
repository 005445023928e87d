package app.ad.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.device.util.KvStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxAdUtilTest {
    // The first refresh resets the counter and records the time; hidden key names read as one empty name here, so
    // the recorded time is what that name holds last.
    @Test
    public void aRefreshAfterADayRecordsItsTime() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        long before = System.currentTimeMillis();
        BoxAdUtil.refreshIfDayPassed();
        long recorded = KvStore.getLong4("", 0L);
        assertTrue(recorded >= before && recorded <= System.currentTimeMillis());
    }
}
