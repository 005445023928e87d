/*
 * Runs an external command with Runtime.exec, logs its standard output and error line by line on
 * background tasks, and waits for it to exit. Only exit status 0 gives true, while a nonzero
 * status is reported with the full command. An empty command array and IO or interrupt failures
 * all give false.
 */
package com.bytedance.pangle.install;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativelib.TaskExecutor;
import com.bytedance.pangle.util.CloseUtils;
import com.qds.h.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import com.qds.h.StringDecoder;

/**
 * Executes an external command.
 */
public final class ShellRunner {

    /**
     * Logs each line of the stream on a background task until the stream ends.
     */
    private static void logStream(final InputStream in) {
        // Each stream is drained on its own task so the child is not blocked on a full pipe while
        // runCommand waits in waitFor.
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String str;
                try {
                    while (true) {
                        str = reader.readLine();
                        if (str == null) {
                            break;
                        }
                        ZeusLogger.d(StringDecoder.o00o0Oo(new byte[]{}, 95), StringDecoder.o00o0Oo(new byte[]{}, 115) + str);
                    }
                } catch (IOException e) {
                    ZeusLogger.errReport(StringDecoder.o00o0Oo(new byte[]{}, 29), StringDecoder.o00o0Oo(new byte[]{}, 168) + e);
                    return;
                } finally {
                    // The reader is closed whether the stream ended or reading failed.
                    CloseUtils.closeQuietly(reader);
                }
            }
        });
    }

    public static boolean runCommand(String[] strArr) {
        // Runtime.exec rejects an empty command with an exception, so this returns false before
        // any process starts.
        if (strArr.length <= 0) {
            return false;
        }
        try {
            Process exec = Runtime.getRuntime().exec(strArr);
            InputStream errorStream = exec.getErrorStream();
            InputStream inputStream = exec.getInputStream();
            // Both streams must be consumed before waitFor, because a child that fills its output
            // buffer stalls and never exits.
            logStream(errorStream);
            logStream(inputStream);
            // A nonzero exit is reported as an error along with Arrays.toString of the command.
            if (exec.waitFor() != 0) {
                ZeusLogger.errReport(StringDecoder.o00o0Oo(new byte[]{}, 89), StringDecoder.o00o0Oo(new byte[]{}, 174) + Arrays.toString(strArr));
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            return false;
        }
    }
}
