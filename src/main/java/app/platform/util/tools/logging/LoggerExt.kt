package app.platform.util.tools.logging

import app.log.Logger2

/** Logs [message] under [tag] through this logger, at debug level. */
fun Logger2.log(tag: String, message: String) = debug(tag, message)
