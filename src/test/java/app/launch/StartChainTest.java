package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.app.main.CoreApplication;
import com.home.main.MainActivity;
import com.c.h.PageActivity;
import com.jaltara.widget.WidgetLaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.databinding.generated2.settings.MmkvSettings;
import app.ui.tab.store.TabStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start through its own code: the application and its modules, the launcher's steps, consent, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /** S1: the manifest's application starts and its startup modules run (the tab module registers the tab kinds). */
    @Test
    public void applicationRunsItsStartupModules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CoreApplication);
        assertTrue(TabStore.INSTANCE.getTabMap().containsKey(2502112)); // the calendar tab's service
    }

    /**
     * S2: a returning user (agreement given before) is not asked again; the splash steps run through to the
     * last one, the splash ad, which opens the ad page (its placement name is hidden, so the page can't answer).
     */
    @Test
    public void returningUserRunsSplashStepsToSplashAd() throws InterruptedException {
        MmkvSettings.Companion.getInstance().setLongFourth(System.currentTimeMillis() - 1000L); // agreed on an earlier start
        FragmentActivity launcher = Robolectric.buildActivity(WidgetLaunchActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) { // the last step waits ~10 s of real time before the ad
            idle(1);
            assertNull(launcher.getSupportFragmentManager().findFragmentByTag("consent"));
            next = shadowOf(launcher).getNextStartedActivity();
            if (next == null) Thread.sleep(200);
        }
        assertNotNull("the splash steps reach the splash ad", next);
        assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(launcher.isFinishing());
    }

    /** S3: on the main screen, back once warns, back again within two seconds leaves. */
    @Test
    public void backTwiceLeavesMainScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private static void idle(int halfSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L * halfSeconds));
    }
}
