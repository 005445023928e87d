package app.binding.feature

import app.ads.api.ServiceBridge

/** The service bridge the app hands the ad layer: no intents of its own to handle. */
class LauncherBridge : ServiceBridge.NoOpBridge()
