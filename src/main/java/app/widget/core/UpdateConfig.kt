/*
 * Holds one lazily created shared update interval, which defaults to 600,000 ms (ten minutes),
 * plus a decoded key string.
 */
package app.widget.core

import com.qds.h.StringDecoder

/**
 * 小组件更新间隔配置（毫秒）。
 */
class UpdateConfig {

    var updateIntervalMs: Long = 600_000L

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: UpdateConfig by lazy { UpdateConfig() }

        @JvmField
        val configKey: String = StringDecoder.decodeString(byteArrayOf(), 170)

        @JvmStatic
        fun getInstance(): UpdateConfig = instance
    }
}
