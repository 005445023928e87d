/*
 * Sends entries to Android's Log, adding the throwable's stack trace after a decoded separator
 * when one is given. The whole entry is dropped while TaggedLogger reports logging disabled.
 */
package app.log

import android.util.Log
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper

@Suppress("DEPRECATION")
class AndroidLogPrinter : LogPrinter {
    override fun println(level: Int, tag: String, msg: String, t: Throwable?) {
        // Checked on every call, so turning TaggedLogger off takes effect from the next entry.
        if (!TaggedLogger.get().isEnabled()) return
        val out =
                if (t != null) {
                    val sb = StringBuilderHelper.newBuilder(msg)
                    sb.append(Base64Decryptor.decrypt(byteArrayOf(), 33))
                    sb.append(Log.getStackTraceString(t))
                    sb.toString()
                } else {
                    msg
                }

        Log.println(level, tag, out)
    }
}
