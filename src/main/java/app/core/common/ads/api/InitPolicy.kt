package app.core.common.ads.api

/** When the ad layer may initialise its SDKs. */
interface InitPolicy {
    fun canInit(agreed: Boolean): Boolean

    /** Only after the privacy agreement. */
    class Default : InitPolicy {
        override fun canInit(agreed: Boolean): Boolean = agreed
    }
}
