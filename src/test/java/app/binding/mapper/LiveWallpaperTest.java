package app.binding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import app.ui.base2.TestApp;
import com.cnl.wallpaper.LiveWallpaperService;
import com.dc.startup.StartupInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void wallpaperChangeChecksWhoseWallpaperIsShown() throws Exception {
        List<Boolean> states = new ArrayList<>();
        LiveWallpaperController.INSTANCE.getActiveState().observeForever(states::add);
        states.clear();
        // the receiver's action is a hidden string, which reads as empty here
        app.sendBroadcast(new Intent("").setClass(app, WallpaperChangeReceiver.class));
        await("no check", () -> !states.isEmpty());
        assertEquals(List.of(false), states);
    }

    @Test
    public void aScreenWatchingBeforeItEnablesTheWallpaperHearsTheTimeoutAndTheLaunch() throws Exception {
        List<Boolean> states = new ArrayList<>();
        List<Boolean> launches = new ArrayList<>();
        LiveWallpaperController.INSTANCE.getActiveState().observeForever(states::add);
        LiveWallpaperController.INSTANCE.getLaunchState().observeForever(launches::add);
        LiveWallpaperController.INSTANCE.enableWallpaper(app);
        states.clear();
        launches.clear();

        // no engine starts within 5 s: the wallpaper is reported inactive
        await("no timeout", () -> !states.isEmpty());
        assertEquals(List.of(false), states);

        WallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), launches);
    }
}
