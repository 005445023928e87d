// Stand-in for the Kuaishou SDK's task that runs its work and logs instead of throwing.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger2;

public abstract class SafeTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            Logger2.printStackTraceOnly(t);
        }
    }
}
