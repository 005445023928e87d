package app.base.common.config.constants

/** Constants the ad pages share. */
object AppConstants {
    /** The debug flag store's key prefix and flag key (hidden like the KeyTable texts: empty). */
    val keyPrefix = ""
    val keySuffix = ""

    /**
     * The table of keys and messages its callers read. Its texts are hidden
     * like the strings around each caller, so they read as the hidden strings do here: empty.
     */
    object KeyTable {
        /** Prefix of the ad dialog's log lines. */
        const val logTag = ""

        val amountKey = ""
        val nestedKey = ""
        val nestedSwitchKey = ""
        val summaryKey = ""
        val detailKey = ""
        val idKey = ""
        val countKey = ""
        val timeKey = ""

        fun key() = ""
        fun getKeywordsKey() = ""
        fun enabledKey() = ""
        fun dataKey() = ""
        fun dataValue() = ""
        fun errorMessage() = ""
        fun enabledMessage() = ""
        fun testModeMessage() = ""
        fun debugMessage() = ""
    }

    /**
     * Names of the route page's ad events, sent when its ad has loaded and when it is done (ResultConsumer):
     * hidden like the strings around their caller, they read empty.
     */
    fun windKey() = ""
    fun dswrf() = ""
}
