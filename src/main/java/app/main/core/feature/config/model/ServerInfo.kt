package app.main.core.feature.config.model

import app.network.ServerAddress

/** A server the config names; without a host of its own it reads as the app's server setting. */
class ServerInfo(var host: String? = null) {
    override fun toString(): String = ServerAddress.or(host)
}
