/*
 * Optimizes the plugin's versioned dex by running an external command through ShellRunner, then
 * moves the produced files to their final names in the archive directory and validates the result.
 * The command writes to a temporary path built from convertName. The main output and a sibling
 * file with an SDK-dependent suffix are then renamed to the name resolveName gives, which is the
 * same name DexChecker uses. Success means the command exited with 0 and the renamed file passes
 * DexOptHelper.checkFileValid.
 */
package com.bytedance.pangle.install;

import android.os.Build;

import androidx.annotation.NonNull;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativelib.PathUtils;
import com.qds.h.StringDecoder;

import java.io.File;

import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

/**
 * Optimize the .dex file step
 */
public final class DexInstaller implements DexOptimizer.InstallStep {
    /**
     * Any exception, including one from building the command, is reported as false.
     */
    private static boolean tryDexopt(@NonNull String dexPath, @NonNull String odexPath) {
        try {
            return ShellRunner.runCommand(DexOptHelper.buildCommand(dexPath, odexPath, DexOptHelper.TYPE_SECONDARY));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean handle(String pkgName, int versionCode) {
        String dexPath = PathUtils.getVersionedSubPath(pkgName, versionCode);
        ZeusLogger.d(StringDecoder.o00o0Oo(new byte[]{}, 239), StringDecoder.o00o0Oo(new byte[]{}, 214) + dexPath);
        String archivePath = PathUtils.getArchivePath(pkgName, versionCode);
        StringBuilder builder = StringBuilderHelper.newBuilder(archivePath);
        String separator = File.separator;
        // Temporary output is archive directory, separator, a fixed prefix, then convertName of
        // the dex path.
        String dexOptPath = builder.append(separator).append(StringDecoder.o00o0Oo(new byte[]{}, 248)).append(DexOptHelper.convertName(dexPath)).toString();
        // Final name matches DexChecker's output naming, so both steps target the same file in the
        // archive directory.
        String realDexPath = StringBuilderHelper.withSeparator(archivePath, separator).append(DexOptHelper.resolveName(dexPath)).toString();
        if (tryDexopt(dexPath, dexOptPath)) {
            File odexFile = new File(dexOptPath);
            if (odexFile.exists()) {
                // The renameTo result is ignored; a failed move shows up in the validity check
                // below.
                odexFile.renameTo(new File(realDexPath));
            }
            String oatSuffix;
            // The sibling file's suffix differs from API 26 upward, so the right one must be
            // picked before deriving its name.
            if (Build.VERSION.SDK_INT >= 26) {
                oatSuffix = StringDecoder.o00o0Oo(new byte[]{}, 118);
            } else {
                oatSuffix = StringDecoder.o00o0Oo(new byte[]{}, 202);
            }
            // Swaps the suffix in the temporary path to find the sibling output; it is moved only
            // if the command produced it.
            File oatFile = new File(dexOptPath.replace(oatSuffix, StringDecoder.o00o0Oo(new byte[]{}, 85)));
            if (oatFile.exists()) {
                oatFile.renameTo(new File(realDexPath.replace(oatSuffix, StringDecoder.o00o0Oo(new byte[]{}, 240))));
            }
            boolean checkFileValid = DexOptHelper.checkFileValid(realDexPath);
            ZeusLogger.i(StringDecoder.o00o0Oo(new byte[]{}, 84), StringDecoder.o00o0Oo(new byte[]{}, 129) + checkFileValid);
            // Only the main renamed file is validated; the sibling file does not affect the
            // result.
            return checkFileValid;
        }
        return false;
    }
}
