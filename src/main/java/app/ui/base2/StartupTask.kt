/*
 * Runs an Android application's startup as a fixed series of overridable steps, timing each one
 * and writing a verbose log line for it. init registers an ActivityTracker, wraps it in a
 * ForegroundChecker, builds the dependency component from both and hands it to AppProvider. It
 * then runs the subclass hooks onBackgroundInit, onPostInit and runTask, and finally
 * ModuleManager.init. Every ModuleManager call here receives the application property, which
 * prefers overrideApplication over baseApplication. The two nested classes share the tracker's
 * counters: lifecycle callbacks write them and the checker only reads them.
 */
package app.ui.base2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.cache.ProcessNameReader
import app.common.util.ProcessUtils
import app.di.AppComponent
import app.di.AppModule
import app.init.startup.ModuleManager
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Описание абстрактного стартового таска,
 * с объявлением основных базовых методов
 */
abstract class StartupTask(baseApplication: Application) {
    /**
     * Базовое приложение.
     */
    var baseApplication: Application? = baseApplication

    /**
     * Assigned only inside init, before the component is built, because AppModule receives it;
     * reading it before init has run throws UninitializedPropertyAccessException.
     */
    private lateinit var foregroundChecker: RouteService

    /**
     * When non-null it replaces baseApplication as the value of application, so every later
     * ModuleManager call and the lifecycle registration use it instead.
     */
    var overrideApplication: Application? = null

    /**
     * Передать значение [priority] менеджеру модулей.
     */
    open fun setTaskPriority(priority: Int) {

        // Forwards priority unchanged together with the current application; with
        // overrideApplication set, ModuleManager sees the override.
        ModuleManager.getInstance()
            .dispatchTrimMemory(application, priority)

    }

    /**
     * Предварительный init вспомогательных модулей.
     */
    open fun prepareTask() {

        ModuleManager.getInstance()
            .dispatchCreate(application)

    }

    /**
     * Уведомить менеджер модулей о завершении.
     */
    open fun registerTask() {
        // Dispatches the terminate event for the current application to ModuleManager; the method
        // registers nothing itself.
        ModuleManager.getInstance()
            .dispatchTerminate(application)
    }

    /**
     * Инициализация таска.
     */
    open fun init(intentData: Context) {
        // Each step below follows one pattern: take a label, record currentTimeMillis, run the
        // step, subtract, then build '[' plus label plus elapsed text plus a suffix and log it at
        // verbose level under a tag; a step starting at 1000 ms and ending at 1045 ms passes 45 to
        // the StringBuilderHelper call.
        var label = Base64Decryptor.decode(byteArrayOf(), 242)
        var startTime = System.currentTimeMillis()

        // Tracker of activity lifecycle
        val activityTracker = ActivityTracker()
        // Only activities created after this call are counted, because the tracker sees no earlier
        // lifecycle events.
        application.registerActivityLifecycleCallbacks(activityTracker)

        // Foreground state checker
        this.foregroundChecker = ForegroundChecker(activityTracker)

        // Init Dagger component
        val component = AppComponent.builder()
            .appModule(
                AppModule(
                    baseApplication = this,
                    foregroundChecker = foregroundChecker
                )
            )
            .build()

        // Init AppProvider object
        AppProvider.instance.setDelegate(component)

        // Log elapsed time of each step
        var elapsed = System.currentTimeMillis() - startTime
        // The span measured here covers tracker registration, component build and AppProvider
        // setup together.
        var tag = Base64Decryptor.decode(byteArrayOf(), 252)
        var builder = StringBuilder()
        builder.append('[')
        builder.append(label)
        StringBuilderHelper.appendElapsedTime(byteArrayOf(), 33, builder, elapsed)
        Log2.v(tag, builder.append(Base64Decryptor.decode(byteArrayOf(), 170)).toString())

        label = StringDecoder.decodeString(byteArrayOf(), 1)
        startTime = System.currentTimeMillis()
        // Called directly, so it runs on the thread that called init and its time counts toward
        // this step.
        onBackgroundInit()
        elapsed = System.currentTimeMillis() - startTime
        tag = StringDecoder.decodeString(byteArrayOf(), 80)
        builder = StringBuilder()
        builder.append('[')
        builder.append(label)
        StringBuilderHelper.appendElapsedTime(byteArrayOf(), 162, builder, elapsed)
        Log2.v(tag, builder.append(Base64Decryptor.decode(byteArrayOf(), 12)).toString())

        label = StringDecoder.decodeString(byteArrayOf(), 216)
        startTime = System.currentTimeMillis()
        // Always runs after onBackgroundInit and before runTask.
        onPostInit()
        elapsed = System.currentTimeMillis() - startTime
        tag = Base64Decryptor.decode(byteArrayOf(), 218)
        builder = StringBuilder()
        builder.append('[')
        builder.append(label)
        StringBuilderHelper.appendElapsedMillis(byteArrayOf(), 32, builder, elapsed)
        Log2.v(tag, builder.append(StringDecoder.decodeString(byteArrayOf(), 67)).toString())

        label = Base64Decryptor.decode(byteArrayOf(), 79)
        startTime = System.currentTimeMillis()
        // By now AppProvider already has its delegate and both earlier hooks have returned, so
        // runTask can rely on them.
        runTask()
        elapsed = System.currentTimeMillis() - startTime
        tag = StringDecoder.decodeString(byteArrayOf(), 104)
        builder = StringBuilder()
        builder.append('[')
        builder.append(label)
        StringBuilderHelper.appendElapsedMillis(byteArrayOf(), 142, builder, elapsed)
        Log2.v(tag, builder.append(Base64Decryptor.decode(byteArrayOf(), 41)).toString())

        if(intentData != null) {
            label = StringDecoder.decodeString(byteArrayOf(), 40)
            startTime = System.currentTimeMillis()
            // A null taskName reaches ModuleManager as an empty string, not null.
            ModuleManager.getInstance().init(application, intentData, taskName.orEmpty())
            elapsed = System.currentTimeMillis() - startTime
            tag = Base64Decryptor.decode(byteArrayOf(), 94)
            builder = StringBuilder()
            builder.append('[')
            builder.append(label)
            StringBuilderHelper.appendElapsedTime(byteArrayOf(), 67, builder, elapsed)
            Log2.v(tag, builder.append(StringDecoder.decodeString(byteArrayOf(), 156)).toString())
        }
    }

    /**
     * Вызывается из [init] после [onBackgroundInit].
     */
    open fun onPostInit() {
    }

    /**
     * Основная работа таска.
     */
    abstract fun runTask()

    /**
     * Вызывается из [setUpEnvironment], если проверка процесса не пройдена.
     */
    open fun onTaskStarted(processName: String, foreground: Boolean) {

    }

    /**
     * Шаг инициализации, вызывается из [init].
     */
    open fun onBackgroundInit() {
    }

    /**
     * Настройка окружения запускаемого процесса.
     */
    open fun setUpEnvironment() {
        // Starts the total timing, which spans the process lookup, handler setup, module dispatch
        // and onTaskStarted.
        val label = StringDecoder.decodeString(byteArrayOf(), 25)
        val startTime = System.currentTimeMillis()

        val processName = ProcessUtils.getCurrentProcessName()
        // The result gates onTaskStarted below; when true, that hook is skipped and only the
        // module dispatch runs.
        val isBackgroundProcess = ProcessNameReader.isForeignProcess(application, processName)

        // Задание обработчика исключение библиотеки RxJava
        RxJavaPlugins.setErrorHandler(AdReporter())

        val modulesLabel = StringDecoder.decodeString(byteArrayOf(), 245)
        val modulesStartTime = System.currentTimeMillis()
        // Runs whatever the process check returned, so modules get this dispatch in every process.
        ModuleManager.getInstance().dispatchForeground(application)
        val modulesElapsed = System.currentTimeMillis() - modulesStartTime
        val modulesTag = StringDecoder.decodeString(byteArrayOf(), 104)
        val modulesBuilder = StringBuilder()
        modulesBuilder.append('[')
        modulesBuilder.append(modulesLabel)
        StringBuilderHelper.appendElapsedMillis(byteArrayOf(), 42, modulesBuilder, modulesElapsed)
        Log2.v(modulesTag, modulesBuilder.append(Base64Decryptor.decode(byteArrayOf(), 153)).toString())

        if(!isBackgroundProcess) {
            val startedLabel = Base64Decryptor.decode(byteArrayOf(), 136)
            val startedStartTime = System.currentTimeMillis()
            // This branch runs only when the check is false, so the second argument passed here is
            // always false.
            onTaskStarted(processName, isBackgroundProcess)
            val startedElapsed = System.currentTimeMillis() - startedStartTime
            val startedTag = Base64Decryptor.decode(byteArrayOf(), 29)
            val startedBuilder = StringBuilder()
            startedBuilder.append('[')
            startedBuilder.append(startedLabel)
            StringBuilderHelper.appendElapsedTime(byteArrayOf(), 76, startedBuilder, startedElapsed)
            Log2.v(startedTag, startedBuilder.append(Base64Decryptor.decode(byteArrayOf(), 168)).toString())
        }

        // Total time of the whole setup
        val elapsed = System.currentTimeMillis() - startTime
        val tag = Base64Decryptor.decode(byteArrayOf(), 43)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(label)
        StringBuilderHelper.appendElapsedMillis(byteArrayOf(), 165, builder, elapsed)
        Log2.v(tag, builder.append(Base64Decryptor.decode(byteArrayOf(), 217)).toString())
    }

    /**
     * Текущее приложение: переопределённое, если задано, иначе базовое.
     */
    val application: Application
        get() = if(overrideApplication != null) overrideApplication!! else baseApplication!!

    /**
     * Subclasses supply it; it is read only by ModuleManager.init at the end of init.
     */
    abstract val taskName: String?

    /**
     * Слушатель активности
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        // Net count of created minus destroyed activities; ForegroundChecker.isVisible is true
        // while it is above zero.
        var startActivityCounter = 0
        // Net count of resumed minus paused activities, read by ForegroundChecker.isForeground.
        var resumeActivityCounter = 0
        // Holds 0 until the created count first falls back to zero, then the wall-clock time of
        // that moment.
        var lastActivityStoppedTime: Long = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            startActivityCounter++
        }

        override fun onActivityDestroyed(activity: Activity) {
            startActivityCounter--
            if(startActivityCounter == 0) {
                // Set only on the transition to exactly zero; for example, with two live
                // activities only the second destroy records a time.
                lastActivityStoppedTime = System.currentTimeMillis()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            resumeActivityCounter--
        }

        override fun onActivityResumed(activity: Activity) {
            resumeActivityCounter++
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        // Start and stop are not counted; visibility is derived from create and destroy instead.
        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

    }

    /**
     * Проверка состояния активностей приложения
     */
    class ForegroundChecker(val tracker: ActivityTracker) : RouteService {

        /**
         * One activity that was created and not yet destroyed makes this true, even while it is
         * paused or stopped.
         */
        override val isVisible: Boolean
            get() = tracker.startActivityCounter > 0

        /**
         * True only while at least one activity sits between onActivityResumed and
         * onActivityPaused.
         */
        override val isForeground: Boolean
            get() = tracker.resumeActivityCounter > 0

    }
}
