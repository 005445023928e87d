package app.binding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import app.ui.base2.TestApp;
import com.cnl.wallpaper.LiveWallpaperService;
import com.dc.startup.StartupInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.init.WallpaperChangeReceiver;

// The wallpaper start module, the live wallpaper service and the wallpaper-change receiver.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveWallpaperTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestApp.install();
        LiveWallpaperController.INSTANCE.setListener(null);
        LiveWallpaperController.INSTANCE.resetLiveData();
    }

    @Test
    public void startModuleGivesTheWallpaperItsPictureAndTheEngineReportsTheLaunch() {
        new StartupInitializer().onForeground(app, false);
        assertNull(LiveWallpaperController.INSTANCE.getListener());

        new StartupInitializer().onForeground(app, true);
        assertNotNull(LiveWallpaperController.INSTANCE.getListener().getDrawable());

        WallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, LiveWallpaperController.INSTANCE.getLaunchState().getValue());
    }

    @Test
    public void wallpaperChangeChecksWhoseWallpaperIsShown() throws Exception {
        // the receiver's action is a hidden string, which reads as empty here
        app.sendBroadcast(new Intent("").setClass(app, WallpaperChangeReceiver.class));
        long end = System.currentTimeMillis() + 5000;
        while (LiveWallpaperController.INSTANCE.getActiveState().getValue() == null) {
            assertTrue("no check within 5 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(LiveWallpaperController.INSTANCE.getActiveState().getValue());
    }
}
