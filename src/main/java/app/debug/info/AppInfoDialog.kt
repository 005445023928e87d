package app.debug.info

/** The app's package as the platform holds it. */
class AppInfoDialog : ValuesDialog() {
    @Suppress("DEPRECATION")
    override fun values(): List<Pair<String, Any?>> {
        val context = requireContext()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return listOf(
            "packageName" to info.packageName,
            "versionName" to info.versionName,
            "versionCode" to info.versionCode,
            "firstInstallTime" to info.firstInstallTime,
            "lastUpdateTime" to info.lastUpdateTime,
            "targetSdkVersion" to context.applicationInfo.targetSdkVersion
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppInfoDialog = AppInfoDialog()
    }
}
