/*
 * Runs submitted tasks one after another on ExecutorPool's shared executor, with at most one task
 * running and one waiting. Each task is wrapped in a SerialTask, which calls scheduleNext when it
 * finishes so that the waiting task is started.
 */
package sdk.core.internal.impl.util;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {

    public Runnable active;
    public Runnable pending;

    public SerialExecutor() {
    }

    /**
     * Promotes pending to active under the instance lock. If nothing is pending, active becomes
     * null, so the next execute call starts its task immediately.
     */
    public static void scheduleNext(SerialExecutor executor) {
        synchronized (executor) {
            Runnable task = (executor.active = executor.pending);
            executor.pending = null;
            if (task != null) {
                ExecutorPool.getExecutor().execute(executor.active);
            }
        }
    }

    @Override
    public synchronized void execute(final Runnable r) {

        if (active == null) {
            active = new SerialTask(this, r);
            ExecutorPool.getExecutor().execute(this.active);
        } else if (pending == null) {
            pending = new SerialTask(this, r);
        }
    }
}
