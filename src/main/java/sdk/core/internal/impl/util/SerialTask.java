package sdk.core.internal.impl.util;

/**
 * Wraps one task so the executor's next task is started when this one ends.
 */
public class SerialTask implements Runnable {

    public final Runnable                f;
    public final SerialExecutor executor;

    public SerialTask(SerialExecutor executor, Runnable r) {
        this.executor = executor;
        f = r;
    }

    @Override
    public void run() {
        try {
            f.run();
        } catch (Exception en) {
        } finally {
            SerialExecutor.scheduleNext(executor);
        }
    }
}
