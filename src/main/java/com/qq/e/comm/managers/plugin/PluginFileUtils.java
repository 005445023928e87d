/*
 * Places a plugin file and its version record in the app's private storage, and marks them
 * read-only on newer Android targets. moveFile tries a rename first, falls back to copyStream when
 * the rename fails, and calls makeReadOnly only after the move or copy has succeeded. writeString
 * creates missing parent directories and writes text in a named charset. The directory name is
 * computed once, when the class loads, and getVersionFile and getPluginFile both resolve their
 * files inside that one private directory.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;

import com.qds.h.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import app.strings.codec.base64.Base64Decryptor;

public class PluginFileUtils {
    /**
     * Computed once at class load; this is the name that getVersionFile and getPluginFile pass to
     * getDir.
     */
    public static String pluginDirName = PluginInstaller.appendProcessDigest(Base64Decryptor.decodeString(new byte[]{}, 87));
    public static String versionFileName = PluginInstaller.appendProcessDigest(StringDecoder.decodeString(new byte[]{}, 68));

    /**
     * Null is ignored and close errors are swallowed, so cleanup in a finally block cannot replace
     * the original exception or result.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * When readOnly is true, a move counts as successful only if makeReadOnly also returns true.
     */
    public static boolean moveFile(File src, File dst, Context context, boolean readOnly) {
        if (src == null || !src.exists()) {
            return false;
        }
        // renameTo成功时直接返回结果
        if (src.renameTo(dst)) {
            return readOnly ? makeReadOnly(dst, context) : true;
        }

        // renameTo失败的情况下，尝试用文件复制的方式来实现。InputStream会在方法中被close掉
        try {
            // copyStream closes the input stream itself. The source file is not deleted in this
            // path, so after a fallback copy both files exist.
            boolean result = PluginFileUtils.copyStream(new FileInputStream(src), dst);
            return readOnly ? (result && makeReadOnly(dst, context)) : result;
        } catch (Throwable e) {
            // Any failure, including an IOException rethrown by copyStream, is reported as false.
            return false;
        }
    }

    /**
     * Returns false for null arguments, or when the missing parent directory cannot be created.
     * Copy errors are logged and rethrown. Once past the null check, the source stream is closed
     * on every path.
     */
    public static boolean copyStream(InputStream source, File dst) throws IOException {
        if (source == null || dst == null) {
            return false;
        }

        FileOutputStream output = null;
        try {
            File desFileParent = dst.getParentFile();
            if (desFileParent != null && !desFileParent.exists() && !desFileParent.mkdirs()) {
                GDTLogger.e(StringDecoder.decodeString(new byte[]{}, 94) + desFileParent.getAbsolutePath());
                return false;
            }

            // A destination left read-only by an earlier makeReadOnly would make FileOutputStream
            // fail, so write permission is restored first.
            if (!dst.canWrite()) {
                dst.setWritable(true);
            }
            output = new FileOutputStream(dst);
            byte[] buffer = new byte[16 * 1024]; // 16k
            int readSize;
            // Copies in 16 KB chunks until read reports the end of the stream.
            while ((readSize = source.read(buffer)) > 0) {
                output.write(buffer, 0, readSize);
            }
        } catch (Throwable e) {
            // 复制出错时记录日志并抛出
            GDTLogger.e(StringDecoder.decodeString(new byte[]{}, 152), e);
            throw e;
        } finally {
            PluginFileUtils.closeQuietly(source);
            PluginFileUtils.closeQuietly(output);
        }
        return true;
    }

    /**
     * 写字符串到文件中（文件不存在将创建文件）
     */
    public static void writeString(String string, File dstFile) throws IOException {
        if (dstFile == null) {
            throw new IOException(StringDecoder.decodeString(new byte[]{}, 99));
        }
        File parentFile = dstFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            // The result of mkdirs is ignored. If it fails, the error shows up as an exception
            // from FileOutputStream below.
            parentFile.mkdirs();
        }
        OutputStreamWriter writer = null;
        try {
            // FileOutputStream truncates any existing content. Closing the writer in finally
            // flushes the text to the file.
            writer = new OutputStreamWriter(new FileOutputStream(dstFile), Base64Decryptor.decodeString(new byte[]{}, 128));
            writer.write(string);
        } finally {
            PluginFileUtils.closeQuietly(writer);
        }
    }

    /**
     * 对插件文件执行readOnly操作，已经兼容API34以下版本号
     *
     * @param pluginDir 目标文件
     * @param context   上下文
     * @return 是否执行成功
     */
     public static boolean makeReadOnly(File pluginDir, Context context) {
         // The file is set read-only only when the device runs API 34+ and the app targets 34+.
         // Otherwise this returns true without touching the file, so callers treat older platforms
         // as success.
         if (Build.VERSION.SDK_INT >= 34
                 && context != null
                 && context.getApplicationInfo() != null
                 && context.getApplicationInfo().targetSdkVersion >= 34) {
             return pluginDir.setReadOnly();
         }
         return true;
     }

    public static File getVersionFile(Context context) {
        // getDir creates the private directory if it does not exist yet.
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE),
                StringDecoder.decodeString(new byte[]{}, 19));
    }

    public static File getPluginFile(Context context) {
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE),
                Base64Decryptor.decodeString(new byte[]{}, 246));
    }

}
