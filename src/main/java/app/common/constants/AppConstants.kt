package app.common.constants

/** Constants the config code shares. */
object AppConstants {
    /** Prefix of the config refresh's log lines. */
    const val appTag = "[config] "
}
