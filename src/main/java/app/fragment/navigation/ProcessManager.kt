/*
 * Reads the device's installed packages, running processes, running tasks and memory totals
 * through the application's PackageManager and ActivityManager. Its cleaning path picks
 * third-party packages, kills their background processes, and measures available memory before and
 * after that kill. Other members find this app's own task and move it to the front, or report its
 * process name and foreground state. It keeps no state between calls: each method asks the system
 * afresh, mostly through getActivityManager.
 */
package app.fragment.navigation

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder
import java.lang.reflect.InvocationTargetException

object ProcessManager {
    private val logTag = Base64Decryptor.decrypt(byteArrayOf(), 18)

    /**
     * 获取已安装的第三方应用（不含本应用）
     */
    fun getThirdPartyPackages(): List<PackageInfo>? {
        // Returns null only when the application has no PackageManager; otherwise the result may
        // be an empty list.
        val packageManager = AppProvider.getApplication().packageManager ?: return null
        val allInstalledPackages = packageManager.getInstalledPackages(0)
        
        // “第三方应用”指的是：不是系统应用、不是已更新的系统应用，且未处于停止状态的应用
        return allInstalledPackages.filter { packageInfo ->
            val flags = packageInfo.applicationInfo!!.flags
            // A package is kept only when none of these three flags is set and its name differs
            // from this app's own package name.
            val isSystemApp = (flags and ApplicationInfo.FLAG_SYSTEM) != 0
            val isUpdateSystemApp = (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
            val isStopped = (flags and ApplicationInfo.FLAG_STOPPED) != 0
            
            // 仅获取第三方应用，并排除本应用
            !isSystemApp && !isUpdateSystemApp && !isStopped && 
            packageInfo.packageName != AppProvider.getApplication().packageName
        }
    }
    
    /**
     * 杀死所有第三方应用的后台进程
     * @return 第三方应用的数量；获取失败或出错时返回3
     */
    fun killBackgroundApps(): Int {
        // Stays 3 when anything in the try block throws, including the ActivityManager lookup; an
        // empty package list gives 0.
        var result = 3
        try {
            val am = getActivityManager()
            
            // 获取所有第三方应用并杀死它们的后台进程
            val thirdPartyPackages = getThirdPartyPackages()
            if (thirdPartyPackages != null) {
                for (packageInfo in thirdPartyPackages) {
                    am.killBackgroundProcesses(packageInfo.packageName)
                }
                result = thirdPartyPackages.size
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 将自己带到前台
     * @return 是否成功将应用带到前台
     */
    fun bringSelfToFront(): Boolean {
        // Unlike bringAppToForeground, this does not check whether the app is already in the
        // foreground.
        val packageName = AppProvider.getApplication().packageName ?: return false
        val activityManager = getActivityManager()
        var taskId = -1
        
        // 在运行中的任务里查找本应用的任务，遇到没有顶部Activity的任务时停止查找
        val tasks = activityManager.getRunningTasks(100)
        for (task in tasks) {
            val baseActivity = task.topActivity ?: break
            val taskPackageName = baseActivity.packageName ?: break
            
            AppLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 173),
                Base64Decryptor.decrypt(byteArrayOf(), 95) + taskPackageName
            )
            
            if (taskPackageName == packageName) {
                // From Android Q the public taskId field is read; older releases use the id field.
                taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    task.taskId
                } else {
                    task.id
                }
                break
            }
        }
        
        AppLog.logWarning(
            Base64Decryptor.decrypt(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 111) + taskId
        )
        
        // 如果找不到，则返回false
        if (taskId == -1) {
            // Reached when no task matched or the loop stopped before reaching this app's task.
            return false
        }
        
        // 将任务移动到前台
        activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        return true
    }

    /**
     * 获取系统内存信息
     */
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        // The system fills the MemoryInfo passed in, so a fresh instance is returned on each call.
        val am = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    /**
     * 杀死指定应用的后台进程
     */
    fun killBackgroundProcess(packageName: String) {
        try {
            val am = getActivityManager()
            am.killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过反射调用ActivityManager上声明的方法，参数为给定的字符串
     */
    private fun invokeDeclaredMethod(value: String) {
        try {
            val manager = getActivityManager()
            // getDeclaredMethod searches only the runtime class itself, not its superclasses, and
            // failures of the four caught kinds are only printed.
            val declaredMethod = manager.javaClass
                .getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 25), String::class.java)
            declaredMethod.isAccessible = true
            declaredMethod.invoke(manager, value)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取ActivityManager实例
     */
    fun getActivityManager(): ActivityManager {
        // The non-null cast throws if the service lookup returns null or an object of another
        // type.
        return AppProvider.getApplication()
            .getSystemService(Base64Decryptor.decrypt(byteArrayOf(), 23)) as ActivityManager
    }

    /**
     * 检查当前是否是主进程
     */
    fun isMainProcess() = getCurrentProcessName()?.let {
        // Compares the name found for this pid with the package name; if no name is found, it
        // falls back to a check on the package name alone.
        AppProvider.getApplication().packageName == it
    } ?: AppProvider.getApplication().packageName.contains(StringDecoder.decode(byteArrayOf(), 25)).not()

    /**
     * 获取当前已运行应用的包名列表
     */
    fun getRunningPackageNames(): List<String> {
        // This lookup uses a nullable cast, so a missing service gives an empty list here instead
        // of throwing.
        val activityManager =
            AppProvider.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), 2)) as ActivityManager?
        val runningProcesses = activityManager?.runningAppProcesses ?: emptyList()

        // The set drops a package shared by several processes, and mutableSetOf keeps insertion
        // order; processes holding [a, b] and [b] give [a, b].
        val packageNames = mutableSetOf<String>()
        for (process in runningProcesses) {
            AppLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 116),
                Base64Decryptor.decrypt(byteArrayOf(), 114) + process.processName
            )
            // pkgList包含该进程中所有运行的应用包名
            val packages = process.pkgList
            for (packageName in packages) {
                AppLog.logWarning(
                    StringDecoder.decode(byteArrayOf(), 160),
                    Base64Decryptor.decrypt(byteArrayOf(), 97) + packageName
                )
                packageNames.add(packageName)
            }
        }
        return packageNames.toList()
    }

    /**
     * 获取内存使用百分比
     */
    fun getMemoryUsedPercent(): Long {
        val memInfo = getMemoryInfo()
        val used = memInfo.totalMem - memInfo.availMem
        // Example: totalMem 4096 MB and availMem 1024 MB give 3072 / 4096 * 100 = 75; toLong
        // truncates, so 74.9 becomes 74.
        return (used.toFloat() / memInfo.totalMem * 100).toLong()
    }

    /**
     * 获取可用内存（MB）
     */
    private fun getAvailMemoryMb(): Float {
        val memInfo = getMemoryInfo()
        // Converts bytes to megabytes; 2147483648 bytes gives 2048.0.
        return memInfo.availMem / (1024f * 1024f)
    }
    
    /**
     * 执行内存清理操作
     * @return 清理后可用内存减去清理前可用内存（MB）
     */
    fun getFreedMemoryMb(): Float {
        // 获取清理前的可用内存
        val memInfoBefore = getAvailMemoryMb()
        
        // 执行实际的内存清理
        killBackgroundApps()
        
        // 获取清理后的可用内存
        val memInfoAfter = getAvailMemoryMb()
        
        // 返回清理前后可用内存之差
        return memInfoAfter - memInfoBefore
    }
    
    /**
     * 执行内存清理
     * @return 清理后可用内存相对清理前的增长比例
     */
    fun getFreedMemoryRatio(): Float {
        // 获取清理前的可用内存
        val memInfoBefore = getAvailMemoryMb()
        
        // 执行实际的内存清理
        killBackgroundApps()
        
        // 获取清理后的可用内存
        val memInfoAfter = getAvailMemoryMb()
        
        // 计算清理的内存占比（清理量/清理前总量）
        return (memInfoAfter - memInfoBefore) / memInfoBefore
    }

    /**
     * 获取当前进程名称
     */
    fun getCurrentProcessName(): String? {
        // Returns null when the process list is null or when no entry has this pid.
        val pid = Process.myPid()
        val runningProcesses = getActivityManager().runningAppProcesses ?: return null
        var processName: String? = null
        for (procInfo in runningProcesses) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName
            }
        }
        return processName
    }

    /**
     * 检查应用是否在前台运行
     * @return 如果应用正在前台运行返回true，否则返回false
     */
    fun isAppForeground(): Boolean {
        val application = AppProvider.getApplication()
        val am = getActivityManager()
            val runningProcesses = am.runningAppProcesses ?: return false
            
        for (processInfo in runningProcesses) {
                // Only a process that has IMPORTANCE_FOREGROUND and whose name matches this app's
                // default process name counts as foreground.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    processInfo.processName == application.applicationInfo.processName) {
                return true
            }
        }
        return false
    }
    
    /**
     * 如果应用在后台，将其带到前台
     * @return 是否进行了前台操作
     */
    fun bringAppToForeground(): Boolean {
        // Remains false when the app is already in the foreground, when no task matches, or when
        // the package name is null.
        var foregroundActionPerformed = false
        val result1 = isAppForeground()
        // 如果应用已在前台，直接返回false
        if (result1) {
            return false
        }

        val packageName = AppProvider.getApplication().packageName

        packageName?.also {
            val activityManager = getActivityManager()
            var taskId = -1
            
            // 在运行中的任务里查找本应用的任务，遇到没有顶部Activity的任务时停止查找
            val tasks = activityManager.getRunningTasks(100)
            // Searches the tasks the same way as bringSelfToFront: at most 100 tasks, ending at
            // the first task with no top activity or package name.
            for (task in tasks) {
                val baseActivity = task.topActivity ?: break
                val taskPackageName = baseActivity.packageName ?: break
                
                AppLog.logWarning(
                    StringDecoder.decode(byteArrayOf(), 98),
                    Base64Decryptor.decrypt(byteArrayOf(), 99) + taskPackageName
                )
                
                if (taskPackageName == packageName) {
                    taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        task.taskId
                    } else {
                        task.id
                    }
                    break
                }
            }
            
            AppLog.logWarning(
                Base64Decryptor.decrypt(byteArrayOf(), 172),
                Base64Decryptor.decrypt(byteArrayOf(), 51) + taskId
            )
            
            // 将任务移动到前台
            if (taskId != -1) {
                // MOVE_TASK_WITH_HOME also brings the home stack back, behind the task that is
                // moved.
                activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
                foregroundActionPerformed = true
            }
        }
        
        return foregroundActionPerformed
        }
}
