/*
 * Static file-system and asset helpers that return false or an empty string instead of throwing.
 * Most methods check input first through isFileExists, isExistingDirectory or assetExists.
 * Exceptions are printed and swallowed, so callers see only the fallback value. Reads pull a whole
 * file or asset into memory and decode it as UTF-8. deleteFile calls itself to empty directories
 * before removing them.
 */
package app.device.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import com.qds.h.StringDecoder;

import app.base.singleton.Singleton;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileUtils extends Singleton {
    private static final String PRESET_TEXT;
    private static final int BUFFER_SIZE = 1024;

    /**
     * Overwrites the file at the path, not appending, but only when external storage reports one
     * particular state; otherwise it does nothing. Errors, including a missing parent directory,
     * are printed and swallowed, so the caller gets no signal of failure.
     */
    public static void writeFile(String path, String content) {
        try {
            if (Environment.getExternalStorageState().equals(Base64Decryptor.decodeString(new byte[]{}, 28))) {
                FileOutputStream fileOutputStream = new FileOutputStream(new File(path), false);
                fileOutputStream.write(content.getBytes(StringDecoder.decodeString(new byte[]{}, 123)));
                fileOutputStream.close();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns false both when the path already exists and when creation fails. It returns true
     * only when this call created a new empty file. Missing parent directories are not created, so
     * such a path ends in the caught IOException.
     */
    public static boolean createFile(final String s) {
        if (isFileExists(s)) {
            return false;
        }
        try {
            return new File(s).createNewFile();
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    public static String getFilesDirPath(final Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
    
    /**
     * Loads a classpath resource through the context's class loader. readLine strips line
     * terminators and the lines are appended with nothing between them, so multi-line text comes
     * back as one joined string. Reading continues only while ready() reports more input.
     */
    public static String readResource(final String s, final Context context) {
        if (context == null) {
            return "";
        }
        final InputStream resourceAsStream = context.getClass().getClassLoader().getResourceAsStream(s);
        if (resourceAsStream == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(resourceAsStream));
        try {
            while (bufferedReader.ready()) {
                sb.append(bufferedReader.readLine());
            }
            bufferedReader.close();
            return sb.toString();
        }
        catch (IOException ex) {
            return "";
        }
    }
    
    /**
     * A plain file is deleted directly. For a directory, each child is deleted first, because
     * File.delete removes only empty directories. The result is that of the final directory
     * delete, so a child that fails to delete makes the whole call return false.
     */
    public static boolean deleteFile(String s) {
        if (!isFileExists(s)) {
            return false;
        }
        final File file = new File(s);
        if (file.isFile()) {
            return file.delete();
        }
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    s = listFiles[i].getPath();
                    deleteFile(s);
                }
            }
            return file.delete();
        }
        return false;
    }
    
    /**
     * A path containing a separator past index 0 is split into a folder and a final name. The
     * folder is listed with AssetManager.list, and the name is compared exactly against each
     * entry. A path with no separator, or only a leading one, lists the asset root and is compared
     * whole.
     */
    public static boolean assetExists(String s, final Context context) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return false;
        }
        final AssetManager assets = context.getAssets();
        try {
            String substring;
            if (s.lastIndexOf(StringDecoder.decodeString(new byte[]{}, 104)) > 0) {
                substring = s.substring(0, s.lastIndexOf(StringDecoder.decodeString(new byte[]{}, 171)));
                s = s.substring(s.lastIndexOf(Base64Decryptor.decodeString(new byte[]{}, 223)) + 1, s.length());
            }
            else {
                substring = "";
            }
            final String[] list = assets.list(substring);
            if (list != null) {
                for (int length = list.length, i = 0; i < length; ++i) {
                    if (list[i].equals(s)) {
                        return true;
                    }
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }
    
    /**
     * Returns an empty string instead of null when no external files directory is available, so
     * callers must test for empty.
     */
    public static String getExternalFilesDirPath(final Context context) {
        final File externalFilesDir = context.getExternalFilesDir((String)null);
        if (externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath();
        }
        return "";
    }
    
    /**
     * Sizes the buffer from available() and reads once. It returns an empty string when
     * assetExists fails or an IOException occurs.
     */
    public static String readAsset(final String s, final Context context) {
        if (!assetExists(s, context)) {
            return "";
        }
        try {
            final InputStream open = context.getAssets().open(s);
            final byte[] buffer = new byte[open.available()];
            open.read(buffer);
            open.close();
            return new String(buffer, StandardCharsets.UTF_8);
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
    }
    
    /**
     * True only for an existing directory with at least one entry. listFiles returns null for a
     * plain file, so a file gives false.
     */
    public static boolean hasChildFiles(final String s) {
        final File file = new File(s);
        if (file.exists()) {
            final File[] listFiles = file.listFiles();
            return listFiles != null && listFiles.length > 0;
        }
        return false;
    }
    
    public static boolean isExistingDirectory(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return false;
        }
        final File file = new File(s);
        return file.exists() && file.isDirectory();
    }
    
    public static boolean isFileExists(final String s) {
        return !TextUtils.isEmpty((CharSequence)s) && StringBuilderHelper.fileExists(s);
    }
    
    /**
     * Same single-read approach as readAsset, but from the file system. The stream is closed in
     * finally, and if opening fails the buffer stays null and an empty string is returned.
     */
    public static String readFileToString(final String s) {
        if (!isFileExists(s)) {
            return "";
        }
        byte[] buffer = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(s));
            buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (buffer != null) {
            return new String(buffer, StandardCharsets.UTF_8);
        }
        return "";
    }
    
    static {
        PRESET_TEXT = Base64Decryptor.decodeString(new byte[]{}, 65);
    }
}
