// Stand-in for the task executor the app hands WorkManager's Configuration (not in the served work-runtime): runs tasks on one background thread.
package androidx.work.impl.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkTaskExecutor implements Executor {
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
