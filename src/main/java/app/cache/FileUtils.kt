/*
 * Groups file-system helpers in one singleton: measuring sizes, checking existence, deleting
 * recursively or by filter, formatting byte counts, hashing, copying, and building storage paths.
 * Each String-path overload converts through toFile, which yields null for null or empty input,
 * then delegates to the File version, so a null or empty path reaches that version's null branch
 * (false or 0). Deletion funnels into deleteRecursively, which removes children depth-first before
 * their directory and stops at the first failure. The external path builders chain from
 * getExternalStoragePath and return an empty string whenever that base is empty.
 */
package app.cache

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor as Base64Codec
import com.qds.h.StringDecoder
import common.bytes.ByteTables
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * File Utility Class
 * Provides various file operation methods
 */
object FileUtils {
    @JvmField
    val TAG = Base64Codec.decodeString(byteArrayOf(), 151)

    /**
     * Returns 0 for null, for a path that does not exist and for anything that is neither a
     * directory nor a regular file. Example: a folder holding a 300-byte file and a subfolder with
     * a 200-byte file gives 500.
     */
    fun getSize(file: File?): Long {
        return if (file == null) {
            0
        } else {
            if (isDirectory(file)) {
                getDirectorySize(file)
            } else if (isFile(file)) {
                getFileSize(file)
            } else {
                0
            }
        }
    }

    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * Null and empty strings both become null, so callers treat them as a missing path rather than
     * building File("").
     */
    fun toFile(path: String?): File? {
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    /**
     * Note that deleteFile reports true for a path that does not exist, so deleting something
     * already gone counts as success.
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        if (file.isDirectory) return deleteRecursively(file)
        return deleteFile(file)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * FileOnlyFilter rejects directories, so only regular files directly inside dir are removed
     * and subfolders are left untouched.
     */
    fun deleteFiles(dir: File?): Boolean {
        return deleteFiltered(dir, FileOnlyFilter())
    }

    /**
     * Empties dir of every entry but keeps dir itself, because deleteFiltered never deletes the
     * directory it was given.
     */
    fun deleteAll(dir: File?): Boolean {
        return deleteFiltered(dir, AcceptAllFilter())
    }

    fun fileExists(ctx: Context, file: File): Boolean {
        if (file.exists()) {
            return true
        }

        // Retries through the path overload so the content-resolver probe still gets a chance when
        // the plain file is absent.
        return fileExists(ctx, file.absolutePath)
    }

    fun fileExists(ctx: Context, path: String): Boolean {
        val file = toFile(path)
        if (file != null) {
            if (file.exists()) {
                return true
            }

            // The path is tried first as a plain file, and only then as a URI string.
            if (canOpenUri(ctx, path)) {
                return true
            }
        }

        return false
    }

    /**
     * Returns true when the target is already absent and false when it is a regular file. Children
     * are removed before their parent, and the first failing child aborts the walk, leaving a
     * partly deleted tree. Entries that are neither files nor directories are skipped, so the
     * final delete of their parent then fails.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return true
        if (!file.isDirectory) return false

        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (f.isFile) {
                    if (!f.delete()) {
                        return false
                    }
                } else if (f.isDirectory) {
                    if (!deleteRecursively(f)) {
                        return false
                    }
                }
            }
        }

        return file.delete()
    }

    /**
     * The filter sees only top-level entries; an accepted directory is removed with everything
     * under it. A missing dir counts as success, while a null argument or a non-directory gives
     * false.
     */
    fun deleteFiltered(dir: File?, filter: FileFilter?): Boolean {
        if (dir == null || filter == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (filter.accept(f)) {
                    if (f.isFile) {
                        if (!f.delete()) {
                            return false
                        }
                    } else if (f.isDirectory) {
                        if (!deleteRecursively(f)) {
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    /**
     * Traced: an absent file gives true; an existing non-file gives false; an existing file gives
     * the result of delete().
     */
    private fun deleteFile(file: File?): Boolean {
        return file != null && !(file.exists() && (!file.isFile || !file.delete()))
    }

    /**
     * Anything that is not a directory is counted through length(). A directory whose listing
     * returns null contributes 0 instead of failing the whole sum.
     */
    private fun getDirectorySize(file: File): Long {
        var size: Long = 0

        if (!isDirectory(file)) return size

        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (f.isDirectory) {
                    size += getDirectorySize(f)
                } else {
                    size += f.length()
                }
            }
        }

        return size
    }

    private fun getFileSize(file: File?): Long {
        return if (file != null && isFile(file)) file.length() else 0
    }

    // On Android 10 and later the path may be a content URI, so it is checked through the content resolver.
    private fun canOpenUri(context: Context, uri: String): Boolean {
        // Below Android 10 the probe is never tried, so fileExists then relies only on the
        // plain-file check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var afd: AssetFileDescriptor? = null
            try {
                // The descriptor is opened only as a probe. FileNotFoundException marks a URI that
                // cannot be resolved.
                afd = context.contentResolver
                    .openAssetFileDescriptor(Uri.parse(uri), Base64Codec.decodeString(byteArrayOf(), 212))
            } catch (e: FileNotFoundException) {
                return false
            }
            if (afd == null) {
                return false
            } else {
                try {
                    // A close failure is ignored because the open has already shown that the URI
                    // is readable.
                    afd.close()
                } catch (ignored: IOException) {
                }
            }
            return true
        }
        return false
    }

    /**
     * Thresholds are 1000, 1000×1024, 1000×1024² and 1000×1024³, so a unit switches once the value
     * reaches 1000 of the previous unit. Example: 2,000,000 is at least 1,024,000 but below
     * 1,048,576,000, so the third label is returned.
     */
    fun getSizeUnit(length: Long): String {
        if (length < 1000L) {
            return StringDecoder.decodeString(byteArrayOf(), 85)
        } else if (length < 1024000L) {
            return StringDecoder.decodeString(byteArrayOf(), 75)
        } else if (length < 1048576000L) {
            return StringDecoder.decodeString(byteArrayOf(), 130)
        } else if (length < 1073741824000L) {
            return StringDecoder.decodeString(byteArrayOf(), 57)
        } else {
            return StringDecoder.decodeString(byteArrayOf(), 48)
        }
    }

    /**
     * Below 1000 the raw Long is formatted. From there each unit has three bands, below 10, 100
     * and 1000 of that unit (for example 10,240, 102,400 and 1,024,000 bytes), each with its own
     * pattern. The third band passes a truncated Int. Example: 5,000 bytes falls under 10,240 and
     * passes 5000/1024.0f ≈ 4.88, while 500,000 bytes passes 488. The final branch has no upper
     * bound.
     */
    fun formatSize(length: Long): String {
        if (length < 1000L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 248), length)
        } else if (length < 10240L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 234), length / 1024.0f)
        } else if (length < 102400L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 178), length / 1024.0f)
        } else if (length < 1024000L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 119), (length / 1024.0f).toInt())
        } else if (length < 10485760L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 223), (length / 1024.0f) / 1024)
        } else if (length < 104857600L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 187), (length / 1024.0f) / 1024)
        } else if (length < 1048576000L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 81), ((length / 1024.0f) / 1024).toInt())
        } else if (length < 10737418240L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 195), ((length / 1024.0f) / 1024) / 1024)
        } else if (length < 107374182400L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 245), ((length / 1024.0f) / 1024) / 1024)
        } else if (length < 1073741824000L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 10), (((length / 1024.0f) / 1024) / 1024).toInt())
        } else {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 198), (((length / 1024.0f) / 1024) / 1024) / 1024)
        }
    }

    /**
     * Uses the same thresholds and arguments as formatSize; only the decoded patterns differ.
     */
    fun formatSizeShort(length: Long): String {
        if (length < 1000L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 208), length)
        } else if (length < 10240L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 193), length / 1024.0f)
        } else if (length < 102400L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 25), length / 1024.0f)
        } else if (length < 1024000L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 209), (length / 1024.0f).toInt())
        } else if (length < 10485760L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 40), (length / 1024.0f) / 1024)
        } else if (length < 104857600L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 9), (length / 1024.0f) / 1024)
        } else if (length < 1048576000L) {
            return String.format(Locale.getDefault(), StringDecoder.decodeString(byteArrayOf(), 116), ((length / 1024.0f) / 1024).toInt())
        } else if (length < 10737418240L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 173), ((length / 1024.0f) / 1024) / 1024)
        } else if (length < 107374182400L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 46), ((length / 1024.0f) / 1024) / 1024)
        } else if (length < 1073741824000L) {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 253), (((length / 1024.0f) / 1024) / 1024).toInt())
        } else {
            return String.format(Locale.getDefault(), Base64Codec.decodeString(byteArrayOf(), 100), (((length / 1024.0f) / 1024) / 1024) / 1024)
        }
    }

    fun isFileAt(filePath: String?): Boolean {
        return isFile(toFile(filePath))
    }

    fun isDirectoryAt(filePath: String?): Boolean {
        return isDirectory(toFile(filePath))
    }

    fun deleteFilesIn(dirPath: String?): Boolean {
        return deleteFiles(toFile(dirPath))
    }

    fun deleteAll(path: String?): Boolean {
        return deleteAll(toFile(path))
    }

    fun getSizeAt(path: String?): Long {
        return getSize(toFile(path))
    }

    /**
     * Lets callers pass a path string while sharing the top-level-only filtering and the
     * missing-directory-is-success rule.
     */
    fun deleteFiltered(path: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(path), filter)
    }

    /**
     * Streams the file in 10,240-byte chunks into a MessageDigest whose algorithm name is decoded
     * at runtime, then appends each digest byte as two lowercase hex digits. Every exception can
     * only arise before the hex loop, so any failure is printed and an empty string is returned.
     */
    fun getFileDigest(filepath: String): String {
        val sb = StringBuilder()

        try {
            val fis = FileInputStream(File(filepath))
            val mac = MessageDigest.getInstance(StringDecoder.decodeString(byteArrayOf(39, 67, 116), 61))
            var length: Int
            val buffer = ByteArray(10240)
            while (fis.read(buffer).also { length = it } != -1) {
                mac.update(buffer, 0, length)
            }
            for (b in mac.digest()) {
                @Suppress("UNUSED_VARIABLE")
                val table = ByteTables.TABLE
                // Masking with 0xFF maps the signed byte to 0–255. Example: byte -1 becomes 255,
                // giving "ff", and 10 gives "a", which is padded to "0a".
                var h = Integer.toHexString(b.toInt() and 0xFF)
                if (h.length == 1) h = "0$h"
                sb.append(h)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Copies only when the source is an existing, readable regular file; otherwise it returns
     * false without opening the destination. FileOutputStream creates or overwrites pathTo. Any
     * exception is logged together with its message, and the method returns false.
     */
    fun copyFile(pathFrom: String, pathTo: String): Boolean {
        try {
            val srcFile = File(pathFrom)
            if (srcFile.exists() && srcFile.isFile && srcFile.canRead()) {
                val fosFrom = FileInputStream(pathFrom)
                val fosTo = FileOutputStream(pathTo)
                val bt = ByteArray(1024)
                var c: Int
                while (fosFrom.read(bt).also { c = it } != -1) {
                    fosTo.write(bt, 0, c)
                }
                fosFrom.close()
                fosTo.flush()
                fosTo.close()
                return true
            }
        } catch (ex: Exception) {
            Log2.verboseTagged(Base64Codec.decodeString(byteArrayOf(), 212), StringDecoder.decodeString(byteArrayOf(), 197) + ex.message)
        }
        return false
    }

    fun getExternalStoragePath(): String {
        // Returns the storage root only when the reported state equals the decoded expected value.
        // The empty string acts as the "unavailable" sentinel that the path builders below check
        // through length.
        if (Environment.getExternalStorageState() == StringDecoder.decodeString(byteArrayOf(), 95)) {
            return Environment.getExternalStorageDirectory().absolutePath
        } else {
            return ""
        }
    }

    fun getAppExternalPath(): String {
        // Inserts a decoded directory name between separators under the storage root and finishes
        // the string through StringBuilderHelper. An empty base stays empty.
        val base = getExternalStoragePath()
        if (base.length > 0) {
            val builder = StringBuilderHelper.builderOf(base)
                .append(File.separatorChar).append(StringDecoder.decodeString(byteArrayOf(), 59))
                .append(File.separatorChar)
            return StringBuilderHelper.buildWithDecoded(byteArrayOf(), 243, builder)
        } else {
            return ""
        }
    }

    fun getCacheSubPath(dirName: String): String {
        // dirName is appended as given, with no validation, between two separators on top of the
        // app external path.
        val base = getAppExternalPath()
        if (base.length > 0) {
            val builder = StringBuilderHelper.builderOf(base)
                .append(File.separatorChar).append(dirName)
                .append(File.separatorChar)
            return StringBuilderHelper.buildWithDecodedTail(byteArrayOf(), 218, builder)
        } else {
            return ""
        }
    }

    fun getExternalFilePath(dirName: String): String {
        // Unlike getCacheSubPath, no trailing separator is added, and the result comes from a
        // plain toString rather than the helper.
        val base = getAppExternalPath()
        if (base.length > 0) {
            val path = StringBuilderHelper.builderOf(base)
                .append(File.separatorChar).append(dirName).toString()
            return path
        } else {
            return ""
        }
    }

    fun getAppDataSubPath(dirName: String): String {
        // Built from decoded segments alone, without checking external storage state, so it does
        // not return the empty sentinel used by the builders above.
        val builder = StringBuilder()
            .append(Base64Codec.decodeString(byteArrayOf(), 56)).append(File.separatorChar)
            .append(Base64Codec.decodeString(byteArrayOf(), 90)).append(File.separatorChar)
            .append(dirName).append(File.separatorChar)
        return StringBuilderHelper.buildWithDecoded(byteArrayOf(), 146, builder)
    }

    private class AcceptAllFilter : java.io.FileFilter {
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    /**
     * Rejecting directories is what limits deleteFiles to regular files at the top level.
     */
    private class FileOnlyFilter : java.io.FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }
}
