package app.net.log;

import logging.core.dispatch.LogDispatcher;

public interface LogSink {
    public static final LogSink DEFAULT = new LogSink() {
        @Override
        public void write(int priority, String tag, String msg) {
            LogDispatcher.instance.dispatch(msg, priority, null);
        }
    };

    void write(int priority, String tag, String msg);
}
