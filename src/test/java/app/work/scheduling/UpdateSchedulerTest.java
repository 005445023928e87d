package app.work.scheduling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.widget.WidgetTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.List;

import app.data.binding.SdkManager;

/** The SDK start (held by the app's start until the user agrees) schedules the hourly check, which runs the sync. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSchedulerTest {

    private static List<WorkInfo> infos(String name) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
    }

    @After
    public void tearDown() {
        WidgetTestSupport.reset();
    }

    @Test
    public void sdkStartSchedulesTheCheckWhichSyncsAndSchedulesTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the check needs a network WorkManager counts as connected (validated)
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        WidgetTestSupport.initWorkManager(app);

        // what the app's start runs for a user who has agreed (BaseApplication.onTaskStarted)
        SdkManager.initSdks(app, SdkManager.INSTANCE.requireAppInfo(), "");
        for (int i = 0; i < 50 && infos(SyncWorker.workName).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<WorkInfo> sync = infos(SyncWorker.workName);
        assertEquals(1, sync.size());
        List<WorkInfo> next = infos(DailyCheckWorker.workName);
        assertEquals(1, next.size());
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
    }
}
