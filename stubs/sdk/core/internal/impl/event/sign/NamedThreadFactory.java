// Stand-in for the attribution SDK's thread factory: names the signer's threads.
package sdk.core.internal.impl.event.sign;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(SignTextBuilder owner) {
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "se_report_" + count.incrementAndGet());
    }
}
