/*
 * Reads a process name from a file and compares or splits such names. The file path is built from
 * decoded text with a process id passed in between. getCurrentProcessName passes the calling
 * process's own pid to readProcessName. The other two helpers work on whatever name string they
 * are given.
 */
package app.cache

import android.content.Context
import android.os.Process
import app.strings.builder.StringBuilderHelper as TextBuilder
import okio.buffer
import okio.source
import java.io.File

/**
 * Process name reader utilities
 */
object ProcessNameReader {

    fun getCurrentProcessName(): String {
        return readProcessName(Process.myPid())
    }

    /**
     * Builds the whole path in one StringBuilder: a first decoded fragment that receives the pid,
     * then a second one that completes it. The file is read fully as UTF-8, and any exception is
     * printed and turned into an empty string.
     */
    fun readProcessName(pid: Int): String {
        val pathBuilder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 248, pathBuilder, pid)
        val statusFile = File(TextBuilder.appendDecodedAndBuild(byteArrayOf(), 38, pathBuilder))
        return try {
            statusFile.source().use { src ->
                src.buffer().use { buf ->
                    // strips identifier-ignorable chars such as NUL from both ends
                    buf.readUtf8().trim { Character.isIdentifierIgnorable(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns true whenever the name differs from the package name, including an empty name left
     * by a failed read.
     */
    fun isForeignProcess(context: Context, processName: String): Boolean {
        return context.packageName != processName
    }

    /**
     * Returns the text after the first colon, so "pkg:remote" gives "remote". Empty input, no
     * colon, or a colon at index 0 gives an empty string.
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val colonIdx = processName.indexOf(':')
        return if (colonIdx > 0) processName.substring(colonIdx + 1) else ""
    }
}
