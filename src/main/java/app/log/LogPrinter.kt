package app.log

/**
 * Where log entries end up: a printer implements [println] (Logcat, the xlog file) or [log] (the tagged front).
 */
interface LogPrinter {
    fun println(level: Int, tag: String, message: String, throwable: Throwable?): Unit = log(level, tag, message, throwable)

    fun log(priority: Int, tag: String, message: String, throwable: Throwable?): Unit = println(priority, tag, message, throwable)
}
