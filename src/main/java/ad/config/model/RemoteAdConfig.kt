package ad.config.model

/** The ad part of the app config: placements, show intervals (seconds; -1 unset), daily limits, tags and the pages it lets the app show. */
class RemoteAdConfig {
    var primaryPlacements: List<String>? = null
    var secondaryPlacements: List<String>? = null
    var extraPlacements: List<String>? = null
    var secondaryMode: Int = 0
    var secondaryDailyLimit: Int = 0
    var firstDailyLimit: Int = 50
    var secondDailyLimit: Int = 50
    var firstInterval: Long = -1L
    var secondInterval: Long = -1L
    var thirdInterval: Long = -1L
    var firstTag: String? = null
    var secondTag: String? = null
    var thirdTag: String? = null
    var fourthTag: String? = null
    var switchValue: Int = -1
    var pageConfig: PageConfig? = null
    var animStyleCtr: Int = 0

    // Intervals (seconds; -1 unset), texts, values and placement lists the debug summary page lists
    var launchInterval: Long = -1L
    var showInterval: Long = -1L
    var clickInterval: Long = -1L
    var closeInterval: Long = -1L
    var refreshInterval: Long = -1L
    var retryInterval: Long = -1L
    var txt: String? = null
    var txt1: String? = null
    var txt2: String? = null
    var txt3: String? = null
    var txt4: String? = null
    var txt5: String? = null
    var txt55: String? = null
    var txt6: String? = null
    var txt7: String? = null
    var txt8: String? = null
    var txt9: String? = null
    var extraB: String? = null
    var extraC: String? = null
    var extraD: String? = null
    var extraF: String? = null
    var coinSlots: List<AdPlacement>? = null
    var listSlots: List<AdPlacement>? = null
    var summarySlots: List<AdPlacement>? = null
    var bannerSlots: List<AdPlacement>? = null
    var detailSlots: List<AdPlacement>? = null
    var highSlots: List<AdPlacement>? = null

    /** One ad placement: its name and id, the two values and close setting the debug page lists, and its path. */
    class AdPlacement {
        var name: String? = null
        var id: String? = null
        var extraK1: String? = null
        var extraL1: String? = null
        var close: Int = 0
        var path: List<String>? = null
    }

    /** Which pages the config lets the app show. */
    class PageConfig(var showSettingPage: Boolean = false)
}
