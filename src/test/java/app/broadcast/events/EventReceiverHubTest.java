package app.broadcast.events;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventReceiverHubTest {

    @Test
    public void eventsReachTheListenersAndARepeatWithin800msIsDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventReceiverHub hub = new EventReceiverHub();
        try {
            hub.register(app);
        } catch (NullPointerException hiddenServiceNames) {
            // the display watcher looks its system services up by hidden (here empty) names
        }
        List<String> events = new ArrayList<>();
        hub.addListener((sticky, action) -> events.add(sticky + " " + action));
        EventReceiverHub.Receiver receiver = hub.new Receiver();

        receiver.onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        receiver.onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        receiver.onReceive(app, new Intent(Intent.ACTION_LOCALE_CHANGED));
        receiver.onReceive(app, new Intent("unknown"));
        Thread.sleep(900);
        receiver.onReceive(app, new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertEquals(List.of("false " + Intent.ACTION_TIME_TICK, "true " + Intent.ACTION_USER_PRESENT,
                "false " + Intent.ACTION_LOCALE_CHANGED, "false " + Intent.ACTION_LOCALE_CHANGED), events);
    }
}
