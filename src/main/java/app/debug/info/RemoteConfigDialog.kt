package app.debug.info

import app.config.remote.RemoteConfig

/** The config server's key/value switches as they stand. */
class RemoteConfigDialog : ValuesDialog() {
    override fun values(): List<Pair<String, Any?>> = RemoteConfig.getConfigMap()?.toList().orEmpty()

    companion object {
        @JvmStatic
        fun newInstance(): RemoteConfigDialog = RemoteConfigDialog()
    }
}
