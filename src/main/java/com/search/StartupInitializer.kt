/*
 * A startup task that passes application and activity lifecycle events to an analytics manager and
 * to every AppLifecycleCallbacks module found in a registry. onAttach does early setup only when
 * its flag is set. onForeground runs the create-time setup, registers activity callbacks that
 * forward created, resumed, paused and destroyed events, and then signals onAppStart. The module
 * list is built once, on first use, and shared by all these paths.
 */
package com.search

import analytics.adapter.AnalyticsManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.init.startup.StartupPriority
import app.init.startup.StartupTask
import app.logging.events.LoggerFacade
import com.branorio.registry.ModuleRegistry
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.AppLifecycleCallbacks

class StartupInitializer : StartupTask {
    override fun getPriority(): Int {
        return StartupPriority.Default.priority()
    }

    // The lifecycle services the app's registry lists.
    private val services: List<AppLifecycleCallbacks> by lazy {
        // Reads the registry entry for the interface class by index with size and valueAt. With
        // three modules, indices 0, 1 and 2 give the list in the entry's order. A missing entry
        // gives an empty list.
        val registered = ModuleRegistry().map[AppLifecycleCallbacks::class.java]
        (0 until (registered?.size() ?: 0)).map { registered!!.valueAt(it) as AppLifecycleCallbacks }
    }

    override fun onAttach(
        application: Application,
        baseContext: Context,
        isShouldInit: Boolean
    ) {
        // When the flag is false nothing is attached, not even the analytics tracker.
        if (isShouldInit) {
            LoggerFacade.getInstance().addTracker(AnalyticsTracker())
            AnalyticsManager.getInstance().applicationAttachBaseContext(application, baseContext)
            services.forEach { it.attachApplication(application, baseContext) }
        }
    }

    override fun onCreate(application: Application) {
        // No implementation required
    }

    override fun onTerminate(application: Application) {
        // No implementation required
    }

    override fun onTrimMemory(application: Application, level: Int) {
        // No implementation required
    }

    // The application's onCreate hands this on to every module (onCreate above only follows a low-memory call).
    override fun onForeground(application: Application, isForeground: Boolean) {
        AnalyticsManager.getInstance().applicationOnCreate(application)
        AnalyticsManager.getInstance().init(application)
        // Each module gets onAppCreate and then its own init before the next module starts, in
        // list order.
        services.forEach {
            it.onAppCreate(application)
            it.init(application)
        }
        // Started, stopped and save-state events are received but not forwarded to anyone.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AnalyticsManager.getInstance().activityOnCreate(activity)
                services.forEach { it.onActivityCreated(activity) }
            }

            override fun onActivityResumed(activity: Activity) {
                AnalyticsManager.getInstance().activityOnResume(activity)
                services.forEach { it.onActivityResumed(activity) }
            }

            override fun onActivityPaused(activity: Activity) {
                AnalyticsManager.getInstance().activityOnPause(activity)
                services.forEach { it.onActivityPaused(activity) }
            }

            override fun onActivityDestroyed(activity: Activity) {
                AnalyticsManager.getInstance().activityOnDestroy(activity)
                services.forEach { it.onActivityDestroyed(activity) }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // onAppStart runs only after the activity callbacks are registered, so activity events
        // from then on reach the modules.
        services.forEach { it.onAppStart() }
    }
}
