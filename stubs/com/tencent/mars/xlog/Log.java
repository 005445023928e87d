// Stand-in for Tencent Mars com.tencent.mars.xlog.Log (native appender): appends plain text lines to <logdir>/<prefix>_<yyyyMMdd>.xlog.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {
    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};
    private static Xlog logImp;
    private static boolean consoleLogOpen;
    private static int minLevel;
    private static Writer writer;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    /** Opens today's file for appending and deletes files older than the alive time set on the Xlog. */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        minLevel = level;
        File dir = new File(logDir);
        dir.mkdirs();
        long alive = logImp == null ? 0 : logImp.maxAliveSeconds * 1000L;
        File[] old = dir.listFiles();
        if (alive > 0 && old != null) {
            for (File file : old) {
                if (System.currentTimeMillis() - file.lastModified() > alive) {
                    file.delete();
                }
            }
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            closeWriter();
            writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    public static synchronized void appenderFlushSync(boolean isSync) {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException ignored) {
        }
    }

    public static synchronized void appenderClose() {
        closeWriter();
    }

    private static void closeWriter() {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException ignored) {
        }
        writer = null;
    }

    public static void v(String tag, String msg) {
        write(0, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(1, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(2, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(3, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(4, tag, msg);
    }

    private static synchronized void write(int level, String tag, String msg) {
        if (level < minLevel) {
            return;
        }
        if (consoleLogOpen) {
            android.util.Log.println(level + 2, tag, msg);
        }
        if (writer == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try {
            writer.write("[" + LEVELS[level] + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
