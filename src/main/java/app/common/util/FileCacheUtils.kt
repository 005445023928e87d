package app.common.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Provides consistent folder handling for file caching.
 */
object FileCacheUtils {

    fun toFile(filePath: String?): File? {
        return if (filePath == null || filePath.isEmpty()) null else File(filePath)
    }

    /**
     * Locates the current device cache folder. The external cache folder is preferred, the internal
     * cache folder is used when no external one is available.
     *
     * @param context application context
     * @return cache folder
     */
    fun getCacheRoot(context: Context): File {
        val root: File? = context.getExternalCacheDir()
        return root ?: context.getCacheDir()
    }

    /**
     * Locates the external storage path when the external storage is in the expected state.
     *
     * @return external device path, or an empty string otherwise
     */
    val externalStoragePath: String
        get() = if (Environment.getExternalStorageState() == StringDecoder.decodeString(
                byteArrayOf(),
                112
            )
        ) Environment.getExternalStorageDirectory().getAbsolutePath() else ""

    /**
     * Returns a boolean indicating whether `uri` exists as a file or can be opened as a content uri.
     *
     * @param context application context
     * @param uri     string uri for a file
     * @return {@code true} when exists, otherwise {@code false}
     */
    fun existsAt(context: Context, uri: String): Boolean {
        val file: File? = toFile(uri)
        return if (file != null) {
            file.exists() || canOpenUri(context, uri)
        } else false
    }

    /**
     * Returns a boolean indicating whether `path` exists or not.
     *
     * @param context application context
     * @param path    file path
     * @return {@code true, when it exists}, otherwise {@code false}
     */
    fun existsFile(context: Context, path: File): Boolean {
        return path.exists() || existsAt(context, path.absolutePath)
    }

    /**
     * Returns a boolean indicating whether Path denoting a file called `path` is a file or not.
     *
     * @return `true, when it exists`, otherwise `false`
     */
    fun isFilePath(path: String?): Boolean {
        return isExistingFile(toFile(path))
    }

    /**
     * Returns a boolean indicating whether the Path denoting a directory called `path` is a directory or not..
     *
     * @return `true, when it exists`, otherwise `false`
     */
    fun isDirectoryPath(path: String?): Boolean {
        return isExistingDirectory(toFile(path))
    }

    /**
     * Deletes the files lying directly inside the folder at `path`; sub folders are left in place.
     *
     * @param path absolute or relative path of where the content is located
     * @return clear contents status
     */
    fun deleteFilesAt(path: String?): Boolean {
        return deleteFiles(toFile(path))
    }

    fun deleteContentsAt(path: String?): Boolean {
        return deleteContents(toFile(path))
    }

    fun deleteFilteredAt(path: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(path), filter)
    }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else deleteFile(file)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun deleteFiles(dir: File?): Boolean {
        return deleteFiltered(dir, FileOnlyFilter())
    }

    fun deleteContents(directory: File?): Boolean {
        return deleteFiltered(directory, AcceptAllFilter())
    }

    fun deleteFiltered(directory: File?, filter: FileFilter?): Boolean {
        if (directory == null || filter == null) return false
        if (!directory.exists()) return true
        if (!directory.isDirectory) return false
        val files = directory.listFiles()
        if (files == null || files.isEmpty()) return true
        for (file in files) {
            if (!filter.accept(file)) continue
            if (file.isFile) {
                if (!file.delete()) return false
            } else if (file.isDirectory) {
                if (!deleteRecursively(file)) return false
            }
        }
        return true
    }

    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return true
        if (!file.isDirectory) return false
        val files = file.listFiles()
        if (files != null && !files.isEmpty()) {
            for (current in files) {
                if (current.isFile) {
                    if (!current.delete()) return false
                } else if (current.isDirectory) {
                    if (!deleteRecursively(current)) return false
                }
            }
        }
        return file.delete()
    }

    private fun deleteFile(file: File?): Boolean {
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    fun sizeOfPath(path: String?): Long {
        return sizeOf(toFile(path))
    }

    fun sizeOf(file: File?): Long {
        val size: Long
        if (file == null) return 0L
        size = if (file.isDirectory) {
            directorySize(file)
        } else {
            sizeOfFile(file)
        }
        return size
    }

    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    private fun sizeOfFile(file: File?): Long {
        return if (file == null || !isExistingFile(file)) 0 else file.length()
    }

    private fun directorySize(directory: File): Long {
        var length: Long = 0

        if (!isExistingDirectory(directory)) return 0
        val files = directory.listFiles()
        if (files == null || files.isEmpty()) return 0

        // iterate over each directory file node in array
        for (file in files) {
            length += if (file.isDirectory) {
                directorySize(file)
            } else {
                file.length()
            }
        }
        return length
    }

    fun getCacheFile(context: Context): File {
        return File(getCacheRoot(context), Base64Decryptor.decode(byteArrayOf(), 55))
    }

    private class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }

    private class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    // Checks whether the content uri can be opened through the content resolver
    private fun canOpenUri(context: Context, uri: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val afd: AssetFileDescriptor
            try {
                val resolver = context.getContentResolver()
                afd = resolver.openAssetFileDescriptor(Uri.parse(uri), Base64Decryptor.decode(
                    byteArrayOf(),
                    7
                )) ?: return false
            } catch (ne: FileNotFoundException) {
                return false
            }
            try {
                afd.close()
            } catch (ie: IOException) {
            }
            return true
        }
        return false
    }
}
