/*
 * Holds a key-to-value table and resolves text against it: lookup looks for a key contained in the
 * text and hands that key's value, or an empty string, to a callback. addReplacement fills the
 * table, and both methods lock the same instance, so the map is never read and written at once on
 * that object. A successful lookup also parses an extra entries string into pairs that are written
 * to the shared preference store. Each step is logged through a tagged logger that the companion
 * creates on every call.
 */
package app.logging.core

import app.log2.Log2
import app.taskqueue.coroutines.PreferenceStore as SharedPreferenceStore
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class LogReplacer {
    /**
     * Read and written only inside the synchronized lookup and addReplacement, under the instance
     * lock.
     */
    private val replacements = HashMap<String, String>()

    // Splits the entries into key/value pairs and stores every well-formed pair.
    private fun loadEntries(entries: String?) {
        if (entries.isNullOrEmpty()) return
        entries.split(StringDecoder.decode(byteArrayOf(), 181)).forEach { entry ->
            val pair = entry.split(StringDecoder.decode(byteArrayOf(), 25))
            var builder: StringBuilder
            if (pair.size == 2) {
                // Only entries that split into exactly two parts are stored; an entry with no
                // separator or several separators is only logged.
                SharedPreferenceStore.instance().put(pair[0], pair[1])
                builder = StringBuilder()
                builder.append(Base64Decryptor.decode(byteArrayOf(), 36)).append(pair)
            } else
                builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 100)).append(pair).append(']')
            createLogger().debug(builder.toString())
        }
    }

    // Only the first key contained in the text is considered; an empty value counts as no match.
    @Synchronized
    fun lookup(text: String, lazyText: String?, consumer: (String) -> Unit) {
        // HashMap iteration order is unspecified, so when several keys occur in the text, which
        // one is used is not fixed. For a table {"err" to "E"} and the text "an err here", the
        // consumer receives "E".
        for (key in replacements.keys) {
            if (!text.contains(key))
                continue
            val v = replacements[key]
            val value = if (v == null) "" else v

            if (value.isNotEmpty()) {
                loadEntries(lazyText)
                createLogger()
                    .debug(StringBuilderHelper.newBuilder(text)
                        .append(Base64Decryptor.decode(byteArrayOf(), 31))
                        .append(value).toString())
                consumer(value)
                return
            }
            break
        }
        createLogger()
            .warn(StringBuilderHelper.newBuilder(text)
                .append(StringDecoder.decode(byteArrayOf(), 115))
                .toString())
        consumer("")
    }

    @Synchronized
    fun addReplacement(key: String, value: String): LogReplacer {
        replacements[key] = value
        createLogger().debug(Base64Decryptor.decode(byteArrayOf(), 124) + replacements)
        // Returns the lazy singleton, so chained calls such as addReplacement(a,
        // b).addReplacement(c, d) keep adding to that one shared table.
        return instance
    }

    companion object {
        private fun createLogger(): Log2.Logger2 {
            return Log2.forTag(Base64Decryptor.decode(byteArrayOf(), 192))
        }

        val instance: LogReplacer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LogReplacer() }

        fun forClass(): LogReplacer = instance
    }
}
