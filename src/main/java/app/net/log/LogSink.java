/*
 * Receives log lines as a priority, tag and message; DEFAULT drops the tag and hands the rest to
 * OkHttp's Platform log.
 */
package app.net.log;

import okhttp3.internal.platform.Platform;

public interface LogSink {
    public static final LogSink DEFAULT = new LogSink() {
        @Override
        public void write(int priority, String tag, String msg) {
            Platform.get().log(msg, priority, null);
        }
    };

    void write(int priority, String tag, String msg);
}
