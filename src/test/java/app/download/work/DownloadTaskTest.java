package app.download.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.qds.h.StringDecoder;
import com.widget.WidgetTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A download request as TaskScheduler queues it (tagged with its task number) runs in DownloadWorker, and the
 * task's callback hears how it ended through the event bus. TaskScheduler.submit itself stops at its hidden folder
 * delimiter, and the request's keys are hidden strings that all read "": the address is also the file path, so only
 * the failing path can run here.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @After
    public void tearDown() {
        WidgetTestSupport.reset();
    }

    @Test
    public void aDownloadThatFailsEndsTheWorkAndReachesItsTaskCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WidgetTestSupport.initWorkManager(app);
        List<TaskProgress> heard = new ArrayList<>();
        TaskScheduler.getInstance(app).registerCallback(-42L, heard::add);

        Data input = new Data.Builder().putString(StringDecoder.decodeString(new byte[]{}, 120), "not-an-address.apk").build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class)
                .addTag("-42").setInputData(input).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
        assertEquals(1, heard.size());
        assertEquals(-42L, heard.get(0).getId());
        assertEquals(TaskProgress.FAILED, heard.get(0).getStatus());
    }
}
