package app.binder.core.action

import android.app.Application
import com.didi.drouter.api.DRouter

/** Sets up the router the startup modules look their services and pages up in (com.q.u.StartupInitializer). */
object ActionType {
    @JvmStatic
    fun setup(application: Application) {
        DRouter.init(application)
    }
}
