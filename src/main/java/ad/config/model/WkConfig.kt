/*
 * Holds the WK settings read by Gson and turns the interval text into seconds, parsing it once and
 * falling back to 300.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * WK 配置 - JSON 模型
 */
class WkConfig{

    @JsonKey("wkPakList")
    var wkPakList: List<String>? = null // WK 包列表

    @JsonKey("wkInterval")
    var wkInterval: String = ""         // WK 时间间隔

    var disableApp: Boolean = false // 是否停用（调试页展示）

    @Transient
    var cachedIntervalSeconds: Long = -1

    /**
     * For example, "60" gives 60, while "abc" or "0" gives 300; later calls return the cached
     * value.
     */
    fun getIntervalSeconds(): Long {
        if (cachedIntervalSeconds < 0) {
            cachedIntervalSeconds = wkInterval.toLongOrNull() ?: 0
        }

        if (cachedIntervalSeconds <= 0) {
            cachedIntervalSeconds = 300L // 默认 300
        }
        return cachedIntervalSeconds
    }
}
