package errorhook.core.api

/** Where caught exceptions are handed: the app sets [callback] at start. */
object ErrorHooks {
    @JvmStatic
    var callback: ExceptionCallback? = null

    @JvmStatic
    fun report(message: String?, e: Exception?) {
        callback?.onException(message, e)
    }
}
