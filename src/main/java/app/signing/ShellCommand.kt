/*
 * Runs a command with Runtime.exec and returns its standard output as one string, or an empty
 * string if an IOException occurs.
 */
package app.signing

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellCommand {

    fun runCommand(command: String):String {
        var result: String? = ""
        val sb = StringBuffer()
        try {
            val process = Runtime.getRuntime().exec(command)
            val bs = BufferedReader(InputStreamReader(process.inputStream))
            do {
                result = bs.readLine()
                if (result != null) {
                    // Lines are joined with no separator, because readLine strips line
                    // terminators.
                    sb.append(result)
                }
            } while(result != null)

            result = sb.toString()
        } catch (e:IOException) {
            e.printStackTrace()
            result = ""
        }
        return result ?: ""
    }
}
