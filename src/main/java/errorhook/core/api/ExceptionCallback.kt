package errorhook.core.api

/** Receives the exceptions the app's error hooks catch. */
interface ExceptionCallback {
    fun onException(message: String?, e: Exception?)
}
