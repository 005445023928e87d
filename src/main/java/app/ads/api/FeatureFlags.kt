/*
 * Defines four boolean switches with two fixed implementations, one answering false to every
 * switch and one answering true. The companion exposes one lazily created shared instance of each.
 */
package app.ads.api

interface FeatureFlags {

    val isActive: Boolean

    val isVisible: Boolean

    val isReady: Boolean

    val isEnabledFlag: Boolean

    class Disabled : FeatureFlags {

        override val isActive: Boolean
            get() = false

        override val isVisible: Boolean
            get() = false

        override val isReady: Boolean
            get() = false

        override val isEnabledFlag: Boolean
            get() = false
    }

    class Enabled : FeatureFlags {

        override val isActive: Boolean
            get() = true

        override val isVisible: Boolean
            get() = true

        override val isReady: Boolean
            get() = true

        override val isEnabledFlag: Boolean
            get() = true
    }

    companion object Holder {
        /**
         * Each instance is built on first access and then reused, so repeated reads of disabled or
         * enabled return the same object.
         */
        private val disabledLazy = lazy { Disabled() }
        private val enabledLazy = lazy { Enabled() }

        val disabled: FeatureFlags
            get() = disabledLazy.value

        val enabled: FeatureFlags
            get() = enabledLazy.value
    }
}
