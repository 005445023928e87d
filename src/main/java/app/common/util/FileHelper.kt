/*
 * Reads and writes whole text files, assets and streams as strings, reporting failure as null or
 * false instead of throwing from the stream operations. readFile and readAsset each open a stream,
 * hand it to readStream to collect all bytes, and close it in a finally block; writeFile
 * overwrites the target with UTF-8 bytes. File and asset access go through AppContext, so its
 * application must be set before either is called.
 */
package app.common.util

import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object FileHelper {
    @JvmField
    val label: String = Base64Decryptor.decryptStringWithKey(byteArrayOf(), 247)

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes the buffer with
     * the platform default charset; on any exception it prints the trace and returns null. The
     * caller still owns and closes the stream.
     */
    fun readStream(stream: InputStream): String? {
        val output = ByteArrayOutputStream()
        try {
            val chunk = ByteArray(1024)
            while (true) {
                val read = stream.read(chunk)
                if (read == -1) break
                output.write(chunk, 0, read)
            }
            return output.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                output.close()
            } catch (e: Exception) {
            }
        }

        return null
    }

    fun readFile(filePath: String): String? {
        Log2.traceTagged(StringDecoder.decodeString(byteArrayOf(), 198), StringDecoder.decodeString(byteArrayOf(), 205) + filePath)
        var result: String?
        if (filePath.isEmpty()) {
            // An empty path is logged and yields null without touching the file system.
            Log2.verboseTagged(Base64Decryptor.decryptStringWithKey(byteArrayOf(), 27), Base64Decryptor.decryptStringWithKey(byteArrayOf(), 185))
            result = null
        } else {
            val f = File(filePath)
            // Existence is checked through FileCacheUtils with the application context; a missing
            // file is logged and falls through to null. The finally below closes the stream even
            // after the early return.
            if (FileCacheUtils.existsFile(AppContext.getContext(), f)) {
                var fileStream: FileInputStream? = null
                try {
                    fileStream = FileInputStream(f)
                    return readStream(fileStream)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        if (fileStream != null) {
                            fileStream!!.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else {
                Log2.verboseTagged(StringDecoder.decodeString(byteArrayOf(), 158), StringDecoder.decodeString(byteArrayOf(), 87))
            }
            result = null
        }
        return result
    }

    fun writeFile(filePath: String, data: String): Boolean {
        var result = false
        Log2.traceTagged(Base64Decryptor.decryptStringWithKey(byteArrayOf(), 138), StringDecoder.decodeString(byteArrayOf(), 39) + filePath)
        if (filePath.isEmpty()) {
            Log2.verboseTagged(Base64Decryptor.decryptStringWithKey(byteArrayOf(), 38), Base64Decryptor.decryptStringWithKey(byteArrayOf(), 188))
        } else {
            val f = File(filePath)
            // A missing file is created first, along with any missing parent directories.
            if (!f.exists()) {
                val p = f.parentFile
                if (p != null) {
                    p.mkdirs()
                }
                f.createNewFile()
            }
            var fileStream: FileOutputStream? = null
            try {
                // Opening with append false truncates existing content, so the file holds exactly
                // the new data; result turns true only after the whole write succeeds.
                fileStream = FileOutputStream(f, false)
                fileStream!!.write(data.toByteArray(Charsets.UTF_8))
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    if (fileStream != null) {
                        fileStream!!.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return result
        }
        return false
    }

    fun readAsset(name: String): String? {
        var fileStream: InputStream? = null
        try {
            // The name is relative to the app's assets folder; a missing asset throws inside the
            // try and gives null.
            fileStream = AppContext.getContext().getAssets().open(name)
            return readStream(fileStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (fileStream != null) {
                    fileStream.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return null
    }
}
