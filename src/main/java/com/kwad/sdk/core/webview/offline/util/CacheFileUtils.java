/*
 * Builds paths under an app-private cache directory, creates files there, unzips archives and
 * pulls names out of URLs. Every path helper starts from getWebViewCacheDir, which resolves the
 * files directory through getFilesRootDir, adds a fixed subdirectory and creates it if missing, so
 * callers need no setup call first. unzipFile writes entries beneath a destination directory, and
 * the URL helpers return an empty string when parsing throws.
 */
package com.kwad.sdk.core.webview.offline.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.strings.codec.base64.Base64Decryptor;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.qds.h.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.strings.builder.StringBuilderHelper;

public final class CacheFileUtils {

    /**
     * When Context.getFilesDir returns null, falls back to a path built from a fixed prefix and
     * the package name, so the returned File is never null.
     */
    private static File getFilesRootDir(Context context) {
        File file = context.getFilesDir();
        if (file == null) {
            StringBuilder builder =
                    new StringBuilder(StringDecoder.decodeString(new byte[]{}, 216)).append(context.getPackageName());
            String absolutePath = StringBuilderHelper.appendPath(new byte[]{}, 207, builder);
            file = new File(absolutePath);
        }
        return file;
    }

    private static String getWebViewCacheDir(Context context) {
        File filesDir = getFilesRootDir(context);
        StringBuilder dir = new StringBuilder();
        dir.append(filesDir);
        dir.append(File.separator);
        final String decode = StringBuilderHelper.appendPath(new byte[]{}, 91, dir);
        File dirFile = new File(decode);
        // Creating the directory here lets every helper below build paths into it without a
        // separate setup step.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return decode;
    }

    /**
     * Returns the cache directory joined to fileName with a separator, or null when the directory
     * string is empty.
     */
    public static String getDirFilePath(Context context, String fileName) {
        String dir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        StringBuilder builder = StringBuilderHelper.newBuilder(dir);
        final String decode = StringBuilderHelper.joinSuffix(builder, File.separator, fileName);
        return decode;
    }

    /**
     * Like getDirFilePath, but the joined path is also passed through appendPath with its own code
     * before it is returned.
     */
    public static String getDirFilePathWithSep(Context context, String fileName) {
        String dir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        StringBuilder builder = StringBuilderHelper.newBuilder(dir).append(File.separator).append(fileName);
        return StringBuilderHelper.appendPath(new byte[]{}, 251, builder);
    }

    /**
     * Builds the path with the same steps as getDirFilePath.
     */
    public static String getDirPathForFile(Context context, String fileName) {
        String dir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        StringBuilder builder = StringBuilderHelper.newBuilder(dir);
        final String decode = StringBuilderHelper.joinSuffix(builder, File.separator, fileName);
        return decode;
    }

    /**
     * Returns a fixed-name file in the cache directory, creating it if absent; an IOException from
     * createNewFile propagates to the caller.
     */
    public static File createCacheFile(Context context) throws IOException {
        String dirPath = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }

        ensureDirExists(dirPath);
        File cacheFile = new File(dirPath, StringDecoder.decodeString(new byte[]{}, 153));
        if (!cacheFile.exists()) {
            cacheFile.createNewFile();
        }
        return cacheFile;
    }

    /**
     * Produces dir, separator, nestedDir, separator, then passes the builder through appendPath.
     */
    public static String getDirNestedPath(Context context, String nestedDir) {
        String dir = getWebViewCacheDir(context);
        if (TextUtils.isEmpty(dir)) {
            return null;
        }

        StringBuilder builder = StringBuilderHelper.newBuilder(dir);
        StringBuilderHelper.appendParts(builder, File.separator, nestedDir, File.separator);
        return StringBuilderHelper.appendPath(new byte[]{}, 42, builder);
    }

    public static void unzipFile(Context context, String zipFilePath,
                                 String destDir) throws IOException {
        ZipInputStream is = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry entry;
        while ((entry = is.getNextEntry()) != null) {
            String entryName = entry.getName();

            File outputFile = new File(StringBuilderHelper.joinSuffix(StringBuilderHelper.newBuilder(destDir), File.separator, entryName));
            // 条目路径规范化后必须位于目标目录之内
            String rootPath = new File(destDir).getCanonicalPath();
            // The trailing separator stops a sibling such as /data/app/pkgX from passing as inside
            // root /data/app/pkg. An entry named ../other resolves to /data/app/other, fails both
            // tests and ends the loop, so later entries are not extracted either.
            String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
            String outFilePath = outputFile.getCanonicalPath();
            if (!outFilePath.equals(rootPath) && !outFilePath.startsWith(rootPrefix)) {
                break;
            }
            if (entry.isDirectory()) {
                // ZipEntry treats names ending in a slash as directories, so the last character is
                // cut before the folder is made; names containing the string decoded here are
                // skipped.
                if (!entryName.contains(Base64Decryptor.decodeString(new byte[]{}, 144))){
                    entryName = entryName.substring(0, entryName.length() - 1);
                    File floder = new File(StringBuilderHelper.joinSuffix(StringBuilderHelper.newBuilder(destDir), File.separator, entryName));
                    floder.mkdirs();
                }
            } else {
                File file = new File(StringBuilderHelper.joinSuffix(StringBuilderHelper.newBuilder(destDir), File.separator, entryName));
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                FileOutputStream fos = new FileOutputStream(file);
                final int BUFFER_SIZE = 1024;
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;
                // ZipInputStream.read returns -1 at the end of the current entry, so this copies
                // one entry in 1024-byte chunks before the outer loop moves on.
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                IoUtils.closeQuietly(fos);
            }
        }
        IoUtils.closeQuietly(is);
    }

    /**
     * Returns one query parameter's value, null when Uri.getQueryParameter finds none, or an empty
     * string when parsing throws.
     */
    public static String extractQueryParam(String url) {
        String fileName = "";
        try{
            fileName = Uri.parse(url).getQueryParameter(StringDecoder.decodeString(new byte[]{}, 147));
        } catch (Throwable throwable) {
            Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 155),new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 139)).append(url).toString());
        }
        return fileName;
    }

    public static String getLastPathName(String url) {
        String pathName = "";
        try{
            List<String> paths = Uri.parse(url).getPathSegments();
            String lastPath = null;
            if (paths != null && paths.size() > 0) {
                lastPath = paths.get(paths.size() - 1);
            }
            // The last path segment is cut at the first occurrence of a second decoded string,
            // only when it contains the first; otherwise the result stays empty.
            if (!TextUtils.isEmpty(lastPath) && lastPath.contains(StringDecoder.decodeString(new byte[]{}, 156))) {
                pathName = lastPath.substring(0, lastPath.indexOf(StringDecoder.decodeString(new byte[]{}, 148)));
            }
        } catch (Throwable throwable) {
            Logger2.e(StringDecoder.decodeString(new byte[]{}, 80), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 250)).append(url).toString());
        }
        return pathName;
    }

    /**
     * Returns true when the path already exists, otherwise the result of mkdirs.
     */
    private static boolean ensureDirExists(String dirPathName) {
        File file = new File(dirPathName);

        // 如果文件夹不存在
        if (!file.exists()) {
            // 创建文件夹
            return file.mkdirs();
        }
        return true;
    }

}
