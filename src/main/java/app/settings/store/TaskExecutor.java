package app.settings.store;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the stats queue's database and upload work one task at a time, off the caller's thread.
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute2(Runnable task) {
        executor.execute(task);
    }
}
