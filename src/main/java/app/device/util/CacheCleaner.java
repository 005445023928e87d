/*
 * Empties and removes the app's cache, external cache and files directories, two directories whose
 * paths are built from the package name, and any caller-supplied directories. Each target goes
 * through one recursive walk that logs every child path and deletes files before their parent
 * directory. Per-child failures are logged and do not stop the walk.
 */
package app.device.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import com.qds.h.StringDecoder;

import java.io.File;

public class CacheCleaner {
    /**
     * Очищает кэш, файлы приложения и переданные папки
     *
     * @param context Контекст
     * @param files   папки и файлы
     */
    public static void clearAll(Context context, String... files) {
        // Built-in locations are cleared first, in this fixed order, and caller paths come after
        // them.
        clearCacheDir(context);
        clearExternalCache(context);
        clearPackageFileDir(context);
        clearPackagePathDir(context);
        clearFilesDir(context);
        // Each argument goes through the same walk, so an entry naming a plain file rather than a
        // directory is not deleted.
        for (String file : files)
            clearPath(file);
    }

    /**
     * Removes everything from the cache directory (Context.getCacheDir())
     *
     * @param context Контекст
     */
    private static void clearCacheDir(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    private static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    private static void clearPath(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        // Null, missing and non-directory arguments are all skipped, so callers may pass nullable
        // results such as getExternalCacheDir() directly.
        if (file != null && file.exists() && file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error, and that case is treated as an empty
            // directory.
            for (File child : children != null ? children : new File[0]) {
                Log.i(Base64Decryptor.decodeString(new byte[]{},
                        102), StringDecoder.decodeString(new byte[]{},
                        214) + child.getPath());
                // The catch sits inside the loop, so an exception on one child is logged and the
                // remaining siblings are still processed.
                try {
                    if (child.isDirectory())
                        deleteRecursively(child);
                    else {
                        boolean deleted = child.delete();
                        Log.i(StringDecoder.decodeString(new byte[]{},
                                177), StringDecoder.decodeString(new byte[]{},
                                101) + deleted);
                    }
                } catch (Exception e) {
                    Log.i(StringDecoder.decodeString(new byte[]{},
                            215), Base64Decryptor.decodeString(new byte[]{}, 175) + e.toString());
                }
            }
            // The directory itself is removed as well, not just emptied. File.delete only succeeds
            // on an empty directory, so it stays if any child could not be deleted.
            file.delete();
        }
    }

    /**
     * Removes everything from a directory whose path is built from the package name
     *
     * @param context Контекст
     */
    private static void clearPackageFileDir(Context context) {
        // The path is the package name appended to a decoded prefix and then passed through
        // StringBuilderHelper.appendFile. It goes through the same directory-only walk as the
        // other targets.
        File dir = new File(StringBuilderHelper.appendFile(new byte[]{},
                193, new StringBuilder().append(StringDecoder.decodeString(new byte[]{},
                228)).append(context.getPackageName())));
        deleteRecursively(dir);
    }

    /**
     * Deletes the given database
     *
     * @param context Контекст
     * @param dbName  имя базы данных
     */
    private static void clearDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * Очищает папку, путь к которой строится из имени пакета приложения
     *
     * @param context Контекст
     */
    private static void clearPackagePathDir(Context context) {
        File dir = new File(StringBuilderHelper.appendPath(new byte[]{},
                67, new StringBuilder().append(StringDecoder.decodeString(new byte[]{},
                6)).append(context.getPackageName())));
        deleteRecursively(dir);
    }

    /**
     * Files are only marked with deleteOnExit and stay until the VM exits. The immediate delete of
     * each directory therefore removes it only when it has no entries left.
     */
    private static void deleteOnExitRecursively(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] children = file.listFiles();
            for (File child : children != null ? children : new File[0]) {
                Log.i(Base64Decryptor.decodeString(new byte[]{},
                        188), StringDecoder.decodeString(new byte[]{},
                        77) + child.getPath());
                try {
                    if (child.isDirectory())
                        deleteOnExitRecursively(child);
                    else
                        child.deleteOnExit();
                } catch (Exception e) {
                    Log.i(StringDecoder.decodeString(new byte[]{},
                            162), Base64Decryptor.decodeString(new byte[]{}, 19) + e.toString());
                }
            }
            file.delete();
        }
    }

    /**
     * Очищает внешнюю папку в которой находится кэш (ContextWrapper.getExternalCacheDir())
     *
     * @param context Контекст
     */
    private static void clearExternalCache(Context context) {
        // External cache is cleared only when the reported external storage state equals the
        // decoded value. Otherwise it is left alone.
        if (Environment.getExternalStorageState().equals(Base64Decryptor.decodeString(new byte[]{},
                235)))
            deleteRecursively(context.getExternalCacheDir());
    }
}
