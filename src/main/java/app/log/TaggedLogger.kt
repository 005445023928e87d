package app.log

import app.lazy.LazyValue
import app.common.util.ProcessUtils
import com.qds.h.StringDecoder as sRkY

class TaggedLogger : LazyValue<LogPrinter>(), LogPrinter {

    // Appends the current process suffix, if there is one
    var prefix: String = sRkY.o00o0Oo(byteArrayOf(), 96)
        set(value) {
            val suffix = ProcessUtils.getProcessSuffix(ProcessUtils.getCurrentProcessName())
            field = if (suffix.isNullOrEmpty()) {
                value
            } else {
                app.strings.builder.StringBuilderHelper.oo0ooO0o(
                    byteArrayOf(-64, -6), 5,
                    app.strings.builder.StringBuilderHelper.oooOO0o(value), suffix
                )
            }
        }
    var enabled = false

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
        getOrCreate().log(priority, withPrefix(tag), message, throwable)
    }

    class LogTag(override var tag: String) : TagHolder()

    companion object {
        private val instance: TaggedLogger by lazy { TaggedLogger() }

        @JvmField
        val DEFAULT_TAG: String = sRkY.o00o0Oo(byteArrayOf(), 166)

        @JvmStatic
        fun get(): TaggedLogger = instance
    }
}
