/*
 * Merges the config maps of every AdPlugin service registered with DRouter once, on first access,
 * and serves typed lookups.
 */
package app.config

import app.core.Logger2
import com.didi.drouter.api.DRouter as Router
import com.qds.h.StringDecoder

object ConfigRegistry {
    val config: MutableMap<String, Any> = HashMap()

    init {
        // On duplicate keys, later services overwrite earlier ones.
        Router.build(AdPlugin::class.java).getAllService().forEach { config.putAll(it.config) }
        Logger2.log(StringDecoder.decode(byteArrayOf(), 60) + config)
    }

    fun <T : Any> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return config[key] as T?
    }
}
