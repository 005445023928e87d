/*
 * Wrapper run by SerialExecutor. It runs the submitted task, logs any Exception through the SDK's
 * DebugLogger, and in finally calls scheduleNext, so the next pending task starts even after a
 * failure.
 */
package sdk.core.internal.impl.util;

import sdk.core.internal.impl.SdkContext;
import sdk.core.internal.impl.log.DebugLogger;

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
            ((DebugLogger) SdkContext.Holder.instance.getLogger()).logException(en);
        } finally {
            SerialExecutor.scheduleNext(executor);
        }
    }
}
