package ad.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.util.AdConfigManager;

// The engine as the manifest's application starts it (its own JVM: the native core stand-in's units are static).
@RunWith(RobolectricTestRunner.class)
public class AdEngineStartTest {
    // The mediation engine from the app's start: the startup module's registry attaches the engine and starts the native core (the
    // application's onCreate hands the modules their init), which then loads a unit's ads. No adapter answers: the
    // engine lists them from asset XML whose folder key and tag name are hidden.
    @Test
    public void theAppsStartAttachesTheEngineAndStartsItSoItLoadsAUnit() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getManager().getApplication());
        assertTrue(AdManager.getInstance().loadAD("weather_banner") > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AppContext.getManager().getActionItems().size());
        for (AdItem item : AppContext.getManager().getActionItems().values()) {
            assertEquals(AdItem.STATE_FAILED, item.getState());
        }
    }

    // The start asks the config server named by the meta-data for the ad keys and decrypts them with that address
    // (the meta-data name is hidden: it reads as an empty name here).
    @Test
    public void theStartKeepsTheConfigServersAddress() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
                .putString("", "http://127.0.0.1:1/");
        AdConfigManager.initialize();
        assertEquals("http://127.0.0.1:1/", AdConfigManager.getBaseUrl());
    }
}
