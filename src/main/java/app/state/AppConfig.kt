package app.state

/** The app's identity as the SDKs and requests read it (AppStateHolder holds the one in effect). */
interface AppConfig {
    val appId: String
    val appKey: String
    val channel: String
    val oaid: String
    val channelName: String
    val version: String
    val privateKey: String
    val deviceId: String
    val cachedOaid: String
    val userAgent: String
    val sdkUserAgent: String
}
