package app.sdk.core.base.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared pool for work off the main thread (network requests, disk reads, retries). */
public final class BackgroundExecutor implements Executor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public static BackgroundExecutor getExecutor() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
