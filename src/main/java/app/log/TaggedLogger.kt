/*
 * Process-wide logger, reached through get or getInstance, that forwards each log call to a
 * printer with the tag rebuilt from a stored prefix. The printer is whatever setPrinter passed to
 * update, and otherwise the AndroidLogPrinter that create supplies to the lazy holder. setPrefix
 * may join a process suffix onto the prefix, and withPrefix is applied to every tag before it
 * reaches the printer.
 */
package app.log

import app.lazy.LazyValue
import app.common.util.ProcessUtils
import com.qds.h.StringDecoder as sRkY

class TaggedLogger : LazyValue<LogPrinter>(), LogPrinter {

    private var prefix: String = sRkY.o00o0Oo(byteArrayOf(), 96)

    fun getPrefix(): String = prefix

    // Appends the current process suffix, if there is one
    fun setPrefix(value: String) {
        // The suffix is looked up on each call. A null or empty suffix stores value unchanged.
        val suffix = ProcessUtils.getProcessSuffix(ProcessUtils.getCurrentProcessName())
        prefix = if (suffix.isNullOrEmpty()) {
            value
        } else {
            app.strings.builder.StringBuilderHelper.oo0ooO0o(
                byteArrayOf(-64, -6), 5,
                app.strings.builder.StringBuilderHelper.oooOO0o(value), suffix
            )
        }
    }

    var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setPrinter(printer: LogPrinter) = update(printer)

    fun createTag(tag: String): Logger2 = Logger2().apply { setTag(tag) }

    /**
     * The helper receives a builder that already holds the prefix, together with the raw tag. Its
     * result becomes the tag handed to the printer.
     */
    private fun withPrefix(tag: String): String {
        val builder = StringBuilder().append(prefix)
        return app.strings.builder.StringBuilderHelper.ooOoOooO(byteArrayOf(), 109, builder, tag)
    }

    fun tag(name: String): TagHolder {
        return LogTag(name)
    }

    override fun create(): LogPrinter {
        return AndroidLogPrinter()
    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // If getOrCreate yields null, the call is dropped and nothing is printed.
        getOrCreate()?.log(priority, withPrefix(tag), message, throwable)
    }

    class LogTag(override var tag: String) : TagHolder()

    companion object {
        /**
         * The instance is created on first access. get and getInstance both return this same
         * object.
         */
        @get:JvmName("lazyInstance")
        private val instance: TaggedLogger by lazy { TaggedLogger() }

        @JvmField
        val DEFAULT_TAG: String = sRkY.o00o0Oo(byteArrayOf(), 166)

        @JvmStatic
        fun get(): TaggedLogger = instance

        @JvmStatic
        fun getInstance(): TaggedLogger = instance
    }
}
