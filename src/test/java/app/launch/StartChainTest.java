package app.launch;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;

import com.app.main.CoreApplication;
import com.home.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.tab.store.TabStore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's start through its own code: the application and its startup modules, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /** S1: the manifest's application starts and its startup modules run (the tab module registers the tab kinds). */
    @Test
    public void applicationRunsItsStartupModules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CoreApplication);
        assertTrue(TabStore.INSTANCE.getTabMap().containsKey(2502112)); // the calendar tab's service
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
}
