/*
 * Keeps one process-wide, mutable map of string parameters and an optional ParamsProvider, reached
 * through getInstance, which creates the single instance lazily on first use. The mutators return
 * that same instance so calls can be chained.
 */
package app.logging.events

import androidx.collection.ArrayMap
import com.qds.h.StringDecoder

class LogConfig private constructor() {

    private val params = ArrayMap<String, String>()

    /**
     * Clearing first means keys missing from the new map are dropped, unlike addParams.
     */
    fun replaceParams(params: Map<String, String>): LogConfig {
        this.params.clear()
        this.params.putAll(params)
        return this
    }

    fun putParam(key: String, value: String): LogConfig {
        this.params.put(key, value)
        return this
    }

    /**
     * Returns the live map, not a copy, so later putParam or replaceParams calls show through it.
     */
    fun getParams(): Map<String, String> {
        return this.params
    }

    fun addParams(params: Map<String, String>): LogConfig {
        this.params.putAll(params)
        return this
    }

    fun setListener(listener: ParamsProvider) {
        this.listener = listener
    }

    fun getListener(): ParamsProvider? {
        return listener
    }

    private var listener: ParamsProvider? = null

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 1)

        private val instanceLazy: Lazy<LogConfig> = lazy { LogConfig() }

        @JvmStatic
        fun getInstance(): LogConfig = instanceLazy.value
    }
}
