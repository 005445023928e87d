package app.log2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.UnknownHostException;

import app.device.util.Logger2;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Log2Test {

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logCallReachesLogcatOnlyOnceLoggingIsEnabled() {
        Logger2.d("Weather", "refresh ", 1);
        assertFalse(logged("refresh 1"));

        Log2.getInstance().setEnabled(true);
        Logger2.d("Weather", "refresh ", 2);
        assertTrue(logged("refresh 2"));
    }

    @Test
    public void tagsThatDifferOnlyInSpacesShareOneLogger() {
        assertSame(Log2.forTag("net"), Log2.forTag("  net "));
    }

    @Test
    public void stackTraceIsDroppedWhenTheCauseIsAnUnknownHost() {
        assertEquals("", Log2.stackTraceToString(new IOException("fetch", new UnknownHostException("api"))));
        assertTrue(Log2.stackTraceToString(new IOException("disk full")).contains("disk full"));
    }
}
