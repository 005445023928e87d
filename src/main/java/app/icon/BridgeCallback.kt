package app.icon

import android.app.Application

/** Creates the application's callback adapter. */
class BridgeCallback private constructor(val application: Application) : ActionType {
    companion object {
        fun create(application: Application): ActionType = BridgeCallback(application)
    }
}
