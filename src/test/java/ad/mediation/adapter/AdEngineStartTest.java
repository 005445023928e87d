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
}
