/*
 * Builds directory paths for plugin data under a root directory inside the app's private files
 * directory, plus a download directory, an internal data directory and an optional external one.
 * The root is created lazily by initRootDir. resolvePath joins the non-empty segments under the
 * root and creates the result through ensureDir, so most callers get back a directory that exists.
 * The per-version getters add a segment made of a decoded prefix followed by the version number.
 * Some of them append one more child that is joined but not created.
 */
package com.bytedance.pangle.nativelib;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.PathSuffix;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.install.DexOptHelper;
import com.bytedance.pangle.util.RuntimeUtils;
import com.qds.h.StringDecoder;

import java.io.File;

import app.strings.codec.base64.Base64Decryptor;

/**
 * 路径工具类
 */
public final class PathUtils {

    /**
     * Set on the first call to getInternalDataPath and reused afterwards; ensureDir re-creates the
     * directory on each call if it has been deleted.
     */
    private static File cacheDir;
    /**
     * Set once by getDownloadPath, and kept for all later calls.
     */
    private static File downloadDir;
    private static File rootDir;

    // 只拼接路径，不创建目录
    public static String getVersionedPath(String dataPath, int version) {
        // This creates the root, but the segments joined below are not created; empty or null
        // segments are skipped, so a null dataPath gives the root plus only the versioned segment.
        initRootDir();
        File targetPath = rootDir;
        String[] paths = new String[]{dataPath, Base64Decryptor.decodeString(new byte[]{}, 122) + version};
        for (String dir : paths) {
            if (!TextUtils.isEmpty(dir)) {
                targetPath = new File(targetPath, dir);
            }
        }
        if (targetPath != null) {
            return targetPath.getPath();
        }
        return null;
    }

    public static String getVersionedSubPath(String dataPath, int version) {
        // resolvePath creates the directory up to the second segment; the child added on the next
        // line is only a path, so the caller must create it if needed.
        String pluginDir = resolvePath(dataPath, Base64Decryptor.decodeString(new byte[]{}, 110) + version, Base64Decryptor.decodeString(new byte[]{}, 41));
        return new File(pluginDir, StringDecoder.decodeString(new byte[]{}, 242)).getPath();
    }

    public static String getVersionedDataPath(String basePath, int version) {
        return resolvePath(basePath, Base64Decryptor.decodeString(new byte[]{}, 218) + version, StringDecoder.decodeString(new byte[]{}, 184));
    }

    public static String getNativeLibPath(String apkFilePath, int version) {
        // resolvePath creates the four-segment directory under the root; the child appended on the
        // next line is joined but not created.
        String versionedSubPath = resolvePath(apkFilePath, StringDecoder.decodeString(new byte[]{}, 209) + version, Base64Decryptor.decodeString(new byte[]{}, 170), StringDecoder.decodeString(new byte[]{}, 252));
        return new File(versionedSubPath, StringDecoder.decodeString(new byte[]{}, 209)).getPath();
    }

    public static String getDownloadPath() {
        Context mContext = Zeus.getAppApplication();
        if (downloadDir == null) {
            // A download directory supplied through GlobalParam takes precedence; the
            // files-directory fallback is used only when it returns null.
            downloadDir = GlobalParam.getInstance().getDownloadDir();
            if (downloadDir == null) {
                downloadDir = new File(mContext.getFilesDir(), StringDecoder.decodeString(new byte[]{}, 114) + PathSuffix.download);
            }
        }
        return ensureDir(downloadDir);
    }

    public static String getDexPath(String dataPath, int version) {
        String filesDir = resolvePath(dataPath, Base64Decryptor.decodeString(new byte[]{}, 4) + version, StringDecoder.decodeString(new byte[]{}, 161));
        return new File(filesDir).getPath();
    }

    public static String getOptimizedDexPath(String dataPath, int version) {
        String optimizedDir = resolvePath(dataPath, Base64Decryptor.decodeString(new byte[]{}, 19) + version, StringDecoder.decodeString(new byte[]{}, 115), StringDecoder.decodeString(new byte[]{}, 77));
        return new File(optimizedDir).getPath();
    }

    public static String getExternalPath() {
        Context mContext = Zeus.getAppApplication();
        String path = null;
        try {
            // Returns null without touching any directory when the storage state does not equal
            // the expected value; a null from getExternalFilesDir is also passed on as null.
            if (StringDecoder.decodeString(new byte[]{}, 142).equals(Environment.getExternalStorageState())) {
                File file = mContext.getExternalFilesDir(StringDecoder.decodeString(new byte[]{}, 148) + PathSuffix.download);
                if (file != null) {
                    path = ensureDir(file);
                    return path;
                }
                return path;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }


    public static String getInternalDataPath() {
        Context mContext = Zeus.getAppApplication();
        if (cacheDir == null) {
            cacheDir = new File(mContext.getFilesDir(), StringDecoder.decodeString(new byte[]{}, 246) + PathSuffix.cache);
        }
        return ensureDir(cacheDir);
    }

    public static String getPluginPath(String dataPath, int version) {
        // In an isolated process the current process name becomes the last segment, so each such
        // process gets its own directory instead of sharing the common one.
        if (RuntimeUtils.isProcessIsolated()) {
            return resolvePath(dataPath, Base64Decryptor.decodeString(new byte[]{}, 88) + version, StringDecoder.decodeString(new byte[]{}, 141), Base64Decryptor.decodeString(new byte[]{}, 78), StringDecoder.decodeString(new byte[]{}, 102), DexOptHelper.currentProcessName());
        } else {
            return resolvePath(dataPath, Base64Decryptor.decodeString(new byte[]{}, 83) + version, StringDecoder.decodeString(new byte[]{}, 64));
        }

    }

    public static String getOdexPath(String dataPath, int version) {
        return resolvePath(dataPath, StringDecoder.decodeString(new byte[]{}, 17) + version, StringDecoder.decodeString(new byte[]{}, 64));
    }

    public static String getArchivePath(String dataPath, int version) {
        if (RuntimeUtils.isProcessIsolated()) {
            return resolvePath(dataPath, StringDecoder.decodeString(new byte[]{}, 215) + version, Base64Decryptor.decodeString(new byte[]{}, 87), Base64Decryptor.decodeString(new byte[]{}, 173), DexOptHelper.currentProcessName());
        } else {
            return resolvePath(dataPath, StringDecoder.decodeString(new byte[]{}, 17) + version, Base64Decryptor.decodeString(new byte[]{}, 51));
        }
    }

    public static String getPathInRoot(String dataPath) {
        return resolvePath(dataPath);
    }

    private static void initRootDir() {
        if (rootDir == null) {
            Context mContext = Zeus.getAppApplication();
            rootDir = new File(mContext.getFilesDir(), Base64Decryptor.decodeString(new byte[]{}, 11) + PathSuffix.root);
            ensureDir(rootDir);
        }
    }

    private static String resolvePath(String... paths) {
        initRootDir();
        // With no segments the root itself is ensured and returned; a single empty or null segment
        // reaches the same result through the loop below.
        if (paths.length <= 0) {
            return ensureDir(rootDir);
        }
        File targetPath = rootDir;
        for (String dir : paths) {
            // Example: resolvePath("p", "", "x") joins only p and x, giving root/p/x.
            if (!TextUtils.isEmpty(dir)) {
                targetPath = new File(targetPath, dir);
            }
        }
        return ensureDir(targetPath);
    }

    private static String ensureDir(File file) {
        if (file != null) {
            // mkdirs also creates any missing parents; its result is not checked, so the path is
            // returned whether or not creation succeeded, and null input gives null.
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getPath();
        }
        return null;
    }


}
