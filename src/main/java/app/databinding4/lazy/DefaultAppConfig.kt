package app.databinding4.lazy

import app.state.AppConfig

/** The config in effect before the app's identity is known: every value empty. */
class DefaultAppConfig : AppConfig {
    override val appId: String get() = ""
    override val appKey: String get() = ""
    override val channel: String get() = ""
    override val oaid: String get() = ""
    override val channelName: String get() = ""
    override val version: String get() = ""
    override val privateKey: String get() = ""
    override val deviceId: String get() = ""
    override val cachedOaid: String get() = ""
    override val userAgent: String get() = ""
    override val sdkUserAgent: String get() = ""
}
