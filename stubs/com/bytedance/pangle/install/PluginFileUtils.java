// Stand-in for the Pangle plug-in framework's list of a plug-in's dex files: the one plug-in file under its versioned
// directory.
package com.bytedance.pangle.install;

import com.bytedance.pangle.nativelib.PathUtils;

public final class PluginFileUtils {
    public static String buildPaths(String pkgName, int versionCode) {
        return PathUtils.getVersionedSubPath(pkgName, versionCode);
    }
}
