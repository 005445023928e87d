package app.log

// The Logger2 calls as the files importing app.log.log / debug / e make them.

fun log(owner: Any?, tag: String, message: String) = Logger2.log(owner, tag, message)

/** Logs under this logger's tag, as its own debug lines. */
fun Logger2.log(tag: String, message: String) = debug(tag, message)

fun debug(tag: String, message: String) = Logger2.debug(tag, message)

fun e(tag: String, message: String) = Logger2.e(tag, message)

fun Logger2.logInfo(tag: String, message: String) = info(tag, message)

fun Logger2.logError(tag: String, message: String) = error(tag, message)

fun Logger2.logWith(tag: String, message: String) = debug(tag, message)
