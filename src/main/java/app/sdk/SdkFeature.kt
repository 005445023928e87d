package app.sdk

/** Whether this build offers the third-party SDKs; the settings page shows the SDK switch only then. */
object SdkFeature {
    var sdkEnable: Boolean = true
}
