// Stand-in for the Pangle plug-in framework's background tasks: each task on a pooled thread.
package com.bytedance.pangle.nativelib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
