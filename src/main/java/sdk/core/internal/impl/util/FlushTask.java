/*
 * Runnable wrapper that calls flush on its AdLoader when run, so that a flush can be handed to an
 * executor.
 */
package sdk.core.internal.impl.util;

public class FlushTask implements Runnable {

    public final AdLoader target;

    public FlushTask(AdLoader target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.flush();
    }
}
