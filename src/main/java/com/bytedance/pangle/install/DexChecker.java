/*
 * Loads each dex path in the plugin's built path list through DexFile, writing output into the
 * plugin's archive directory, and reports whether every one succeeded. handle splits the list from
 * PluginFileUtils.buildPaths, names each output as archive directory, separator and
 * DexOptHelper.resolveName of the dex, and calls loadDex in order. The first failure stops the
 * loop with a false result, and the elapsed time and outcome are logged at the end.
 */
package com.bytedance.pangle.install;

import androidx.annotation.NonNull;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativelib.PathUtils;
import com.qds.h.StringDecoder;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;

import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

/**
 * Install step that loads each dex of the plugin through DexFile into its output path.
 */
public final class DexChecker implements DexOptimizer.InstallStep {
    /**
     * Only IOException is turned into false; any other exception from DexFile.loadDex propagates
     * out of handle.
     */
    private static boolean loadDex(@NonNull String dexPath, @NonNull String odexPath) {
        try {
            DexFile.loadDex(dexPath, odexPath, 0);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean handle(String pkgName, int versionCode) {
        String buildPaths = PluginFileUtils.buildPaths(pkgName, versionCode);
        String archive = PathUtils.getArchivePath(pkgName, versionCode);
        boolean patchSuccess = false;
        // String.split treats its argument as a regular expression, and a list without the
        // separator yields a single entry.
        String[] dexs = buildPaths.split(StringDecoder.o00o0Oo(new byte[]{(byte) -12}, 183));
        ZeusLogger.i(StringDecoder.o00o0Oo(new byte[]{}, 30), StringDecoder.o00o0Oo(new byte[]{}, 238) + buildPaths);
        long l = System.currentTimeMillis();
        int length = dexs.length;
        int i = 0;
        // Only set once at least one dex was loaded and none failed.
        boolean anyLoaded = false;
        while (true) {
            if (i >= length) {
                // Reached only after every entry loaded, so the result is true unless the split
                // produced no entries.
                patchSuccess = anyLoaded;
                break;
            }
            String dex = dexs[i];
            if (!loadDex(dex, StringBuilderHelper.newBuilder(archive).append(File.separator).append(DexOptHelper.resolveName(dex)).toString())) {
                // Leaves patchSuccess false, so dexes loaded before the failure do not count.
                break;
            }
            ZeusLogger.i(StringDecoder.o00o0Oo(new byte[]{}, 114), StringDecoder.o00o0Oo(new byte[]{}, 160));
            i++;
            anyLoaded = true;
        }
        // Logs the elapsed milliseconds since l followed by the final result.
        ZeusLogger.d(StringDecoder.o00o0Oo(new byte[]{}, 158), new StringBuilder(StringDecoder.o00o0Oo(new byte[]{}, 129)).append(System.currentTimeMillis() - l).append(StringDecoder.o00o0Oo(new byte[]{}, 212)).append(patchSuccess).toString());
        return patchSuccess;
    }
}
