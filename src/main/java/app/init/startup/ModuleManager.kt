/*
 * Discovers startup task classes, builds them by reflection and passes application lifecycle
 * events to them in priority order. init fills modules through loadModules. loadModules takes a
 * fixed class list and falls back to manifest meta-data names when that list is empty. It then
 * drops names that PackageRules blocks for Tagged classes and sorts the rest by descending
 * priority. Every dispatch method reads modules, so init must run first; before it, or when
 * loading returns null, each dispatch does nothing.
 */
package app.init.startup

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.common.util.ProcessUtils
import app.databinding4.ScreenAdaptStartup
import app.log2.Log2 as Logger
import app.policy.PackageRules
import app.policy.Tagged
import app.storage.mmkv.MmkvInitializer
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.veldedex.weather.R
import com.app.launch.LaunchInitializer
import com.qds.h.StringDecoder
import com.v.dx.AppInitializer
import com.widget.setup.WidgetInitializer

/**
 * 模块管理器
 * 负责加载和管理所有模块
 */
class ModuleManager {
    /**
     * Null until init runs; each init call replaces it, and the dispatch methods only read it.
     */
    private var modules: List<StartupTask>? = null

    /**
     * 初始化所有模块
     */
    fun init(app: Application, base: Context, processName: String) {
        modules = loadModules(base, processName)
        // Computed once per init call and passed unchanged to every module's onAttach.
        val isMainProcess = ProcessUtils.isMainProcess(app)

        // Modules are logged and attached in list order, so higher-priority modules attach first.
        modules?.forEach { module ->
            val tag = Base64Decryptor.decodeString(byteArrayOf(), 127)
            // 拼接日志内容
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 101, builder, isMainProcess)
            Logger.d(tag, builder.append(Base64Decryptor.decodeString(byteArrayOf(), 119)).append(module).toString())
            module.onAttach(app, base, isMainProcess)
        }
    }

    /**
     * 将 onCreate 分发给所有模块
     */
    fun dispatchCreate(app: Application) {
        modules?.forEach { module ->
            module.onCreate(app)
        }
    }

    /**
     * 将前台事件分发给所有模块
     */
    fun dispatchForeground(app: Application) {
        // The main-process flag is recomputed here rather than reused from init.
        val isMainProcess = ProcessUtils.isMainProcess(app)
        modules?.forEach { module ->
            val tag = StringDecoder.decode(byteArrayOf(), 3)
            // 拼接日志内容
            val builder = StringBuilder()
            StringBuilderHelper.appendDecoded(byteArrayOf(), 151, builder, isMainProcess)
            Logger.d(tag, builder.append(StringDecoder.decode(byteArrayOf(), 112)).append(module).toString())
            module.onForeground(app, isMainProcess)
        }
    }

    /**
     * 将内存回收级别分发给所有模块
     */
    fun dispatchTrimMemory(app: Application, level: Int) {
        modules?.forEach { module ->
            module.onTrimMemory(app, level)
        }
    }

    /**
     * 将终止事件分发给所有模块
     */
    fun dispatchTerminate(app: Application) {
        modules?.forEach { module ->
            module.onTerminate(app)
        }
    }

    /**
     * 加载模块列表
     */
    private fun loadModules(base: Context, processName: String): List<StartupTask>? {
        var result: List<StartupTask>? = null
        try {
            // 发现所有模块类
            val moduleClasses = getModuleClasses(base)
            // 从类中提取类名列表
            var list: MutableList<String>? = null
            if (moduleClasses != null) {
                list = mutableListOf()
                for (cls in moduleClasses) {
                    list.add(cls.name)
                }
            }
            // 如果发现的类为空，尝试从 Meta-Data 读取
            if (list == null || list.isEmpty()) {
                list = getModuleNamesFromMetaData(base)
            }

            // Null means meta-data was absent or its lookup failed; loading stops with a null
            // result and every dispatch becomes a no-op.
            if (list == null) {
                Logger.d(Base64Decryptor.decodeString(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 165))
                return null
            }

            // 加载（过滤）模块并应用规则
            val loadedModules: MutableList<StartupTask> = mutableListOf()
            // result points at the list before filling starts, so an exception mid-loop still
            // returns the modules added so far, unsorted.
            result = loadedModules
            for (className in list) {
                // Built here only to test for Tagged. A class that is not Tagged, or that fails to
                // construct, yields null and skips the intercept check. The class is built again
                // by createModule, so its no-arg constructor runs twice.
                val adapter = instantiateAdapter(className)

                if (adapter != null) {
                    // 检查是否应该拦截
                    val shouldIntercept = PackageRules.shouldIntercept(base, processName)

                    if (shouldIntercept) {
                        // 拦截模块，跳过加载
                        Logger.d(StringDecoder.decode(byteArrayOf(), 88), Base64Decryptor.decodeString(byteArrayOf(), 179) + className)
                        continue
                    }
                }

                // 正常加载模块
                createModule(className)?.let { module ->
                    loadedModules.add(module)
                }
            }

            // 按优先级降序排序
            if (loadedModules.isNotEmpty()) {
                // sortByDescending is stable: priorities 5, 10, 5 become 10, 5, 5, with the two 5s
                // kept in discovery order.
                loadedModules.sortByDescending { it.priority }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 创建模块实例
     * 注意：类必须有无参构造函数，否则返回 null
     */
    private fun createModule(className: String): StartupTask? {
        try {
            // Unknown names make Class.forName throw, and a class without a no-arg constructor
            // makes getDeclaredConstructor throw. Both are caught and give null, as does a class
            // that is not a StartupTask.
            val moduleClass = Class.forName(className)
            if (StartupTask::class.java.isAssignableFrom(moduleClass)) {
                val instance = moduleClass.getDeclaredConstructor().newInstance() as? StartupTask
                return instance
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 实例化 Tagged
     */
    private fun instantiateAdapter(className: String): Tagged? {
        try {
            val moduleClass = Class.forName(className)
            if (Tagged::class.java.isAssignableFrom(moduleClass)) {
                val instance = moduleClass.getDeclaredConstructor().newInstance() as? Tagged
                return instance
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取所有模块类
     */
    private fun getModuleClasses(context: Context): List<Class<*>> {
        // The order here is the tie-break order for modules with equal priority.
        val classes = mutableListOf<Class<*>>()

        // 这里列出所有需要初始化的模块类
        classes.add(com.q.u.StartupInitializer::class.java)
        classes.add(ScreenAdaptStartup::class.java)
        classes.add(app.binding.constants.StartupInitializer::class.java)
        classes.add(app.image.glide.loader.AppStartupInitializer::class.java)
        classes.add(MmkvInitializer::class.java)
        classes.add(com.base.startup.StartupInitializer::class.java)
        classes.add(LaunchInitializer::class.java)
        classes.add(com.dc.startup.StartupInitializer::class.java)
        classes.add(WidgetInitializer::class.java)
        classes.add(com.search.StartupInitializer::class.java)
        classes.add(com.torvelia.init.AppStartupInitializer::class.java)
        classes.add(AppInitializer::class.java)

        return classes
    }

    /**
     * 从 Meta-Data 读取模块名称列表
     */
    private fun getModuleNamesFromMetaData(context: Context): MutableList<String>? {
        var moduleNames: MutableList<String>? = null
        try {
            // A missing package or any other exception leaves moduleNames null.
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val metaData = appInfo.metaData
            if (metaData == null) {
                Logger.d(StringDecoder.decode(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 168))
                return null
            }

            // An entry counts as a module when its value, as a string, equals this resource; the
            // entry's key is taken as the class name.
            val moduleValue = context.getString(R.string.sej)
            moduleNames = mutableListOf()
            for (key in metaData.keySet()) {
                // Null values are compared as an empty string instead of throwing.
                val value = metaData.get(key)?.toString() ?: ""
                if (value == moduleValue) {
                    moduleNames.add(key)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null when meta-data is absent or an exception hits before the list exists; an empty list
        // when no entry matches.
        return moduleNames
    }

    /**
     * 伴生对象，包含单例持有者
     */
    companion object {
        /**
         * The default lazy mode synchronizes creation, so every getInstance caller shares one
         * ModuleManager.
         */
        private val instanceLazy = lazy { ModuleManager() }

        fun getInstance(): ModuleManager = instanceLazy.value

        /**
         * Computed once, when the companion object is initialized.
         */
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 185)
    }
}
