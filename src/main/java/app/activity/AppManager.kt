package app.activity

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.log2.Log2
import app.logging.facade.LogFacade
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.qds.h.StringDecoder as TextDecoder
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import java.security.NoSuchAlgorithmException
import java.util.Stack

/**
 * AppManager manages the application's activity stack and provides
 * debugging tools for activity lifecycle tracking and logging.
 *
 * This class allows developers to track the lifecycle events of activities in the application.
 * It provides utility methods for activity manipulation such as navigating between activities,
 * managing fragments, hiding the keyboard, and managing activity stack visibility.
 */
class AppManager {

    companion object ActivityUtils {
        /**
         * If in debug mode
         */
        private var debug = false

        lateinit var application: Application
            private set

        /**
         * activityStack is a stack that holds references to all the currently created activities.
         * It helps in managing the activity flow and allows easy access to the top activity in the stack.
         *
         * This stack is used to track and manipulate the activities in the application.
         */
        private val activityStack: Stack<Activity> = Stack()

        /**
         * Returns whether the given application runs in the process whose name equals its package name.
         */
        private fun isMainProcess(application: Application): Boolean {
            val myPid = android.os.Process.myPid()
            val activityManager = application.getSystemService(StringDecoder.decode(byteArrayOf(), 4)) as? ActivityManager ?: application.getSystemService(ActivityManager::class.java)!! // hidden service name: the service by its class
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.pid == myPid) {
                    return application.packageName == appProcess.processName
                }
            }
            return false
        }

        /**
         * Navigate to a destination identified by a URL using a router.
         *
         * This method is used to navigate to a target activity or fragment based on the provided URL.
         *
         * @param url The URL representing the destination to navigate to.
         * @param bundle Optional bundle containing additional data to pass to the target destination.
         *
         * Example usage:
         * ```
         * navigateTo("/home", bundleOf("key" to "value"))
         * ```
         */
        fun navigateTo(url: String, bundle: Bundle? = null) {
            Router.getInstance().build(url).with(bundle).navigation()
        }

        /**
         * Returns the currently active (top) activity from the activity stack.
         *
         * This function is used to get the top-most activity in the activity stack, which is the current active activity.
         * If the stack is empty, the function returns null.
         *
         * @return The top-most activity in the stack, or null if the stack is empty.
         */
        fun getTopActivity(): Activity? {
            return if (activityStack.isNullOrEmpty()) null else activityStack.lastElement()
        }

        /**
         * Returns true if a process named like the application's package is in the foreground.
         */
        fun isAppOnForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 218)) as? ActivityManager ?: context.getSystemService(ActivityManager::class.java)!! // hidden service name: the service by its class
            val packageName: String = application.packageName
            val appProcesses = activityManager.runningAppProcesses ?: return false
            for (appProcess in appProcesses) {
                if ((appProcess.processName.equals(packageName)) && (appProcess.importance
                            == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * @return true if the class of the given activity is the class of the top activity, else false
         */
        fun isTopActivity(activity: Activity): Boolean {
            getTopActivity()?.let {
                return activity.javaClass.name == it.javaClass.name
            } ?: return false
        }

        /**
         * Finishes every tracked activity that is an instance of one of the given classes.
         */
        @Suppress("UNCHECKED_CAST")
        fun finishActivities(except: List<Class<*>>) {
            (activityStack.clone() as Stack<Activity>).forEach { activity ->
                LogFacade.instance.addEntriesLine(StringDecoder.decode(byteArrayOf(), 225) + activity.javaClass.name + "]")
                except.find { it.isInstance(activity) }?.let {
                    LogFacade.instance.addEntriesLine(StringDecoder.decode(byteArrayOf(), 1))
                    activity.finish()
                }
            }
        }

        /**
         * Returns true if the top activity's class name contains any of the given strings.
         */
        fun isTopActivityNameContaining(vararg except: String): Boolean {
            getTopActivity()?.let { topActivity ->
                return except.iterator()
                    .asSequence()
                    .filter { subString ->
                        topActivity.javaClass.name.contains(subString)
                    }
                    .toList()
                    .isNotEmpty()
            } ?: return false
        }

        /**
         * Looks up a resource id by reflection on the app's generated resource class;
         * returns 0 if it is not found.
         */
        fun getResourceId(context: Context, className: String, fieldName: String): Int {
            var resourceId = 0
            try {
                val rString = Class.forName(context.packageName + StringDecoder.decode(byteArrayOf(), 91))
                var classDR: Class<*>? = null
                run breaking@{
                    rString.classes.forEach {
                        val gavno = Regex(TextDecoder.decode(byteArrayOf(), 148)).split(it.getName(), 0)
                            .dropLastWhile { part -> part.isEmpty() }.toTypedArray()[1]
                        if (gavno == className) {
                            classDR = it
                            return@breaking
                        }
                    }
                }
                val literallyZero = classDR?.getField(fieldName)?.getInt(classDR)

                literallyZero?.let {
                    resourceId = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return resourceId
        }

        /**
         * Kills the application process.
         *
         * This method triggers the garbage collector and forcefully kills the current process.
         */
        fun killApp() {
            Runtime.getRuntime().gc()
            android.os.Process.killProcess(android.os.Process.myPid())
        }
        
        fun init(debug:Boolean, _application: Application) {
            application = _application
            AppManager.debug = debug
            HookDetector.instance.setOverrideActive(debug)
            _application.registerActivityLifecycleCallbacks(ActivityTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            foregroundState.value = isAppOnForeground(_application)
        }

        fun startActivity(actClass: Class<*>) {
            getTopActivity()?.let {
                val intent = Intent(it, actClass).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }

        /**
         * Hides the keyboard.
         *
         * This method hides the soft keyboard from the given activity if it has a focused view
         * and its soft input mode is not the hidden state.
         *
         * @param activity The activity whose keyboard should be hidden.
         */
        fun hideKeyboard(activity: Activity?) {
            activity?.let {
                if (it.currentFocus != null && it.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    val inputMethodManager = it.getSystemService(StringDecoder.decode(byteArrayOf(), 240)) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(it.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }

        /**
         * Returns whether the hook detector reports the app as hooked.
         */
        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isHooked(): Boolean {
            return HookDetector.instance.isHooked()
        }

        /**
         * Checks if the app is in the background.
         *
         * This method determines whether the current app is in the background or not.
         *
         * @param context The context used to check the app's status.
         * @return True if the app is in the background, false otherwise.
         */
        fun isAppInBackground(context: Context): Boolean {
            val activityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 68)) as? ActivityManager ?: context.getSystemService(ActivityManager::class.java)!! // hidden service name: the service by its class
            val appProcesses = activityManager.runningAppProcesses
            var isInBackground = true
            for (appProcess in appProcesses) {
                if (appProcess.processName == context.packageName) {
                    isInBackground = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                            appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }
            return isInBackground
        }

        /**
         * Adds a fragment to the current activity.
         *
         * This method adds the given fragment to the activity's content view with optional arguments and back stack.
         *
         * @param activity The activity to which the fragment should be added.
         * @param fragment The fragment to add.
         * @param bundle Optional bundle containing additional data to pass to the fragment.
         * @param addBackStack If true, added to activity's fragment back stack, default false
         */
        fun addFragment(activity: FragmentActivity, fragment: Fragment, bundle: Bundle? = null, addBackStack: Boolean = false) {
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) {
                return
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.k73, 0, 0, R.anim.y1i)
            bundle?.let {
                fragment.arguments = bundle
            }
            transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            if (addBackStack) {
                transaction.addToBackStack(null)
            }
            transaction.commit()
        }

        /**
         * Navigates to a fragment using a router.
         *
         * This method navigates to a fragment identified by the provided URL, optionally passing arguments and back stack.
         *
         * @param fragmentActivity The activity to which the fragment will be added.
         * @param url The URL representing the fragment to navigate to.
         * @param bundle Optional bundle containing additional data to pass to the fragment.
         * @param addBackStack If true, added to activity's fragment back stack, by default true.
         */
        fun navigateToFragment(fragmentActivity: FragmentActivity, url: String, bundle: Bundle? = null, addBackStack: Boolean = true
        ) {
            try {
                val fragment = Router.getInstance().build(url).navigation() as Fragment
                addFragment(fragmentActivity, fragment, bundle, addBackStack)
            } catch (e: Exception) {
                Log2.printLine(StringDecoder.decode(byteArrayOf(), 29), e.message.toString())
            }
        }

        private val foregroundState: MutableLiveData<Boolean> = MutableLiveData()
        val foregroundLiveData: LiveData<Boolean> = foregroundState
    }

    class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            AppManager.foregroundState.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            AppManager.foregroundState.value = true
        }
    }

    /**
     * ActivityTracker is a debugging utility used to track the lifecycle events of an activity.
     *
     * This tracker logs the various lifecycle events of an activity, such as creation,
     * resumption, pausing, and destruction. It helps in debugging and understanding the
     * flow of activities during app runtime.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Called when an activity is created. This method logs the creation event
         * and adds the activity to the activity stack.
         *
         * @param activity The created activity.
         * @param savedInstanceState The saved instance state, if any.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack.add(activity)
            LogFacade.instance.addEntriesLine("["+activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 3))
        }

        /**
         * Called when an activity is destroyed. This method logs the destruction event
         * and removes the activity from the activity stack.
         *
         * @param activity The destroyed activity.
         */
        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
            LogFacade.instance.addEntriesLine("["+activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 40))
        }

        /**
         * Called when an activity is paused. This method logs the pause event.
         *
         * @param activity The paused activity.
         */
        override fun onActivityPaused(activity: Activity) {
            LogFacade.instance.addEntriesLine("["+activity.javaClass.simpleName + TextDecoder.decode(byteArrayOf(), 22))
        }

        /**
         * Called when an activity is resumed. This method logs the resume event.
         *
         * @param activity The resumed activity.
         */
        override fun onActivityResumed(activity: Activity) {
            LogFacade.instance.addEntriesLine("["+activity.javaClass.simpleName + TextDecoder.decode(byteArrayOf(), 111))
        }

        /**
         * Called when an activity is saving its instance state. This method logs
         * the save event.
         *
         * @param activity The activity saving its state.
         * @param outState The state to save.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogFacade.instance.addEntriesLine("["+activity.javaClass.simpleName + TextDecoder.decode(byteArrayOf(), 112))
        }

        /**
         * Called when an activity is started. This method logs the start event.
         *
         * @param activity The started activity.
         */
        override fun onActivityStarted(activity: Activity) {
            LogFacade.instance.addEntriesLine("["+activity.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 144))
        }

        /**
         * Called when an activity is stopped. This method logs the stop event.
         *
         * @param activity The stopped activity.
         */
        override fun onActivityStopped(activity: Activity) {
            LogFacade.instance.addEntriesLine("["+activity.javaClass.simpleName + TextDecoder.decode(byteArrayOf(), 238))
        }
    }
}
