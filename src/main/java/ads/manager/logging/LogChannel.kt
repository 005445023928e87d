package ads.manager.logging

import app.log2.Log2

/** Where the ad engine's debug lines go. */
enum class LogChannel {
    DEFAULT;

    fun debug(tag: String, msg: String) {
        Log2.debug(tag, msg)
    }
}
