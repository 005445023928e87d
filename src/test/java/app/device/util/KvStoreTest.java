package app.device.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's key-value store: set up at start, values kept across the names callers use and across reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KvStoreTest {

    @Test
    public void valuesWrittenUnderOneNameReadBackUnderTheOthers() {
        KvStore.init(RuntimeEnvironment.getApplication());

        KvStore.putString3("city", "Hangzhou");
        KvStore.putInt3("count", 3);
        KvStore.putLong3("time", 42L);
        KvStore.putBoolean3("agreed", true);

        assertEquals("Hangzhou", KvStore.getString("city", ""));
        assertEquals(3, KvStore.getInt5("count", 0));
        assertEquals(42L, KvStore.getLong4("time", 0L));
        assertTrue(KvStore.getBoolean("agreed", false));
        // the store lies in a file: a fresh handle sees the same values
        assertEquals("Hangzhou", KvStore.getStore().decodeString("city", ""));
        assertEquals("missing", KvStore.getString6("nothing", "missing"));
        // as in MMKV, a key read under another type gives the default (hidden keys all read "")
        assertEquals(7L, KvStore.getLong("agreed", 7L));
    }
}
