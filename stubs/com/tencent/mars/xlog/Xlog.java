// Stand-in for Tencent Mars com.tencent.mars.xlog.Xlog (native log writer): holds the config and how long log files are kept.
package com.tencent.mars.xlog;

public class Xlog {
    long maxAliveSeconds;

    public void setMaxAliveTime(long pid, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }
}
