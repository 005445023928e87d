/*
 * Hands out app-wide objects built from two constructor dependencies. The context and application
 * both come from the StartupTask's application. The route service and startup task are each
 * returned under two method names. The remaining methods create the Gson instance, the callback
 * adapter and the main-thread Handler, and fetch the HandlerThread.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.cache.ThreadHolder
import app.icon.ActionType
import app.icon.BridgeCallback
import app.ui.base2.RouteService
import app.ui.base2.StartupTask
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import shared.json.store.JsonHolder

/**
 * Provides application-wide objects: the Gson instance, the callback adapter,
 * the main-thread [Handler] and the background [HandlerThread].
 */
class AppModule(
        private val baseApplication: StartupTask,
        private val foregroundChecker: RouteService
) {

    fun getContext(): Context = baseApplication.application

    fun getApplication(): Application = baseApplication.application

    fun createGson(): Gson {
        // Each call builds a new Gson and stores it in JsonHolder, so the holder keeps the most
        // recently created instance.
        val gson = GsonBuilder().create()
        // Publish the instance to the shared holder if it differs.
        if (JsonHolder.gson !== gson) {
            JsonHolder.gson = gson
        }
        return gson
    }

    fun getRouteService(): RouteService = foregroundChecker

    fun provideRouteService(): RouteService = foregroundChecker

    fun getStartupTask(): StartupTask = baseApplication

    fun provideStartupTask(): StartupTask = baseApplication

    /**
     * Uses the application passed in, not the module's own.
     */
    fun createCallbackAdapter(application: Application): ActionType = BridgeCallback.create(
            application
    )

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    fun createHandlerThread(): HandlerThread = ThreadHolder.getHandlerThread()
}
