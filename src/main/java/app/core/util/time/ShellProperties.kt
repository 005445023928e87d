/*
 * Runs a shell command and returns its standard output as one string, with a fallback when the
 * command prints nothing. runCommandOrDefault builds the command from decoded bytes and a key,
 * runCommand executes it, and getOutput exposes one fixed key and fallback pair.
 */
package app.core.util.time

import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellProperties {

    private fun runCommand(str: String): String {
        val stringBuffer = StringBuffer()
        try {
            val inputStream = Runtime.getRuntime().exec(str).inputStream

            // Lines are appended without separators, so output lines "a" and "b" come back as
            // "ab".
            BufferedReader(InputStreamReader(inputStream)).apply {
                while (true) {
                    val readLine: String? = readLine()

                    if (readLine == null) {
                        break
                    }
                    stringBuffer.append(readLine)
                }
            }

            return stringBuffer.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }

    // Runs the command built for key; returns fallback when it prints nothing
    private fun runCommandOrDefault(key: String, fallback: String): String {

        val result = runCommand(StringBuilderHelper.appendDecoded(byteArrayOf(), 240, StringBuilder(), key))
        // Empty output, whether from a failure or a silent command, returns the fallback.
        if (result.isEmpty()) return fallback
        return result
    }

    private fun readDefaultProperty() = runCommandOrDefault(StringDecoder.decodeString(byteArrayOf(), 194), StringDecoder.decodeString(byteArrayOf(), 75))


    fun getOutput(): String {
        return readDefaultProperty()
    }

}
