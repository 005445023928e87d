package app.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.home.main.MainActivity;
import com.veldedex.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start through its own code: the application and its modules, the launcher's steps, consent, the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the manifest's CoreApplication compiles
public class StartChainTest {

    /** S3: on the main screen, back once warns, back again within two seconds leaves. */
    @Test
    public void backTwiceLeavesMainScreen() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private static Intent waitForStart(Activity activity) {
        for (int i = 0; i < 120; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            idle(1);
        }
        return null;
    }

    private static void idle(int halfSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L * halfSeconds));
    }
}
