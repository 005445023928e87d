// Stand-in for the Pangle plug-in framework's directory-name suffixes.
package com.bytedance.pangle;

public final class PathSuffix {
    public static final String root = "root";
    public static final String cache = "cache";
    public static final String download = "download";
}
