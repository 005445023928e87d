package app.weather.config

import app.config.remote.RemoteConfig

/** Page values the remote config may supply (the tools page's header image and button style), by numeric key; null when unset. */
object ConfigValues {
    fun lookup(key: Int): String? = RemoteConfig.getString(key.toString()).takeIf { it.isNotEmpty() }

    /** The name the ad template gives [lookup] (its container colour, key 201). */
    fun getColorResource(key: Int): String? = lookup(key)
}
