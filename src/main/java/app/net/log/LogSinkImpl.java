package app.net.log;

import app.log2.Log2;

import com.qds.h.StringDecoder;

public class LogSinkImpl implements LogSink {
    @Override
    public void write(int priority, String tag, String msg) {
        Log2.Logger2 logger = Log2.forTag(StringDecoder.decodeString(new byte[0], 37) + tag);
        // Priority 4 goes to the trace channel, everything else to info.
        if (priority != 4) {
            logger.info(msg);
        } else {
            logger.traceMessage(msg);
        }
    }
}
