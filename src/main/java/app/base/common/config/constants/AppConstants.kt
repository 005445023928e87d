package app.base.common.config.constants

/** Constants the ad pages share. */
object AppConstants {
    object KeyTable {
        /** Prefix of the ad dialog's log lines. */
        const val logTag = "[ad] "
    }
}
