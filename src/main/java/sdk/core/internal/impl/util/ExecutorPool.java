/*
 * Lazily creates one process-wide executor, using double-checked locking on a volatile field, and
 * hands it to callers such as SerialExecutor. The class also holds a shared AdLoader listener that
 * overrides nothing.
 */
package sdk.core.internal.impl.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorPool {


    public volatile static Executor             executor = null;


    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (ExecutorPool.class) {
                if (executor == null) {
                    // Core size is 1 and maximum is 5. Because the LinkedBlockingQueue is
                    // unbounded, the pool never grows past its single core thread, so tasks run
                    // one at a time in submission order. DiscardPolicy only applies once the pool
                    // has been shut down.
                    ThreadPoolExecutor      executor = new ThreadPoolExecutor(
                            1,
                            5,
                            1,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new ThreadFactory() {

                                @Override
                                public Thread newThread(Runnable runnable) {
                                    return new Thread(runnable, "se_sp_handler");
                                }
                            },
                            new ThreadPoolExecutor.DiscardPolicy());

                    // This lets the single thread exit after 1 second of idleness, so a quiet pool
                    // holds no threads and starts a new one for the next task.
                    executor.allowCoreThreadTimeOut(true);
                    // The pool is fully configured before it is published to the volatile field,
                    // so the unsynchronized first check only ever returns a ready executor.
                    ExecutorPool.executor = executor;
                }
            }
        }

        return ExecutorPool.executor;
    }

    public static AdLoader.Listener               listener = new AdLoader.Listener() {};
}
