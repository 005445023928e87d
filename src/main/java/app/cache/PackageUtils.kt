/*
 * Reads details of installed packages through the package manager. The ByPackage methods fetch a
 * PackageInfo by name with flags 0 and pass it to getVersionName, getVersionCode or getLabel, and
 * the getCurrent methods call those with the running app's own package name. An unknown package
 * name gives a fallback value such as an empty string, 0, false or null instead of an exception,
 * and some methods print the stack trace first. The object keeps no state between calls.
 */
package app.cache

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * 应用相关工具类
 *
 */

object PackageUtils {
    /**
     * Returns the object itself, so calls through instance and direct calls reach the same
     * singleton.
     */
    val instance: PackageUtils get() = this

    /**
     * 查询应用程序信息
     *
     * @param context         上下文
     * @param includeCurApp   是否包含应用自身的信息，默认情况下不包含
     * @param includeSysApp   是否包含系统应用的信息，默认情况下不包含
     */
    fun listPackages(
        context: Context,
        includeCurApp: Boolean = false,
        includeSysApp: Boolean = false
    ): MutableList<PackageInfo> {
        val filtered: MutableList<PackageInfo> =
            ArrayList<PackageInfo>()
        val manager = context.packageManager
        // Flags 0 asks only for the basic package fields, which are enough for the name and
        // applicationInfo checks below.
        val pkgs: List<PackageInfo> = manager.getInstalledPackages(0)
        for (pkg in pkgs) {
            if (pkg == null) continue
            if (pkg.applicationInfo == null) continue
            if (!includeCurApp && pkg.packageName == context.packageName) {
                continue
            }
            // A nonzero result means the FLAG_SYSTEM bit is set. For example, with includeSysApp
            // false, a preinstalled package with that bit is dropped, while a user-installed
            // package is kept.
            if (!includeSysApp &&
                (pkg.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            ) {
                continue
            }
            filtered.add(pkg)
        }
        return filtered
    }

    /**
     * 获得应用程序图标
     *
     * @param context    上下文
     * @param packageInfo 应用程序的信息
     * @return 图标的Drawable对象
     */
    fun getIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        return try {
            packageInfo.applicationInfo!!.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * 获得应用程序的版本名称
     *
     * @param context
     * @param packageInfo 应用程序的信息
     * @return 版本名称
     */
    fun getVersionName(context: Context, packageInfo: PackageInfo): String {
        // A package without a version name gives an empty string, so callers never receive null
        // from here.
        return packageInfo.versionName ?: ""
    }

    /**
     * 获取apk文件的包信息
     *
     * @param context
     * @param apkFilePath apk完整文件路径
     * @return 包信息，文件不存在或解析失败时为null
     */
    fun getArchivePackageInfo(context: Context, apkFilePath: String): PackageInfo? {
        // Returns before using the package manager when the path check fails, so a missing file
        // gives null just as a failed parse does.
        if (!FileUtils.isFileAt(apkFilePath)) return null
        try {
            val pm = context.packageManager ?: return null
            // getPackageArchiveInfo itself returns null when the file cannot be parsed as a
            // package, so callers get null in both cases.
            return pm.getPackageArchiveInfo(apkFilePath, 0)
        } catch (e: Exception) {
            // Bail out.
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获得当前应用程序的版本名称
     *
     * @param context
     * @return 版本名称
     */
    fun getCurrentVersionName(context: Context): String? {
        return getVersionNameByPackage(context, context.packageName)
    }

    /**
     * 包是否启用
     * @param context [Context]
     * @param packageName [String] 包名
     * @return [Boolean]
     */
    fun isEnabled(context: Context, packageName: String): Boolean {
        return try {
            // Any exception, including one for a package that is not installed, gives false. A
            // false result therefore does not tell a disabled package apart from an absent one.
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (ignore: Exception) {
            false
        }
    }

    /**
     * 获取应用图标
     *
     * @param context     [Context] 上下文
     * @param packageName [String] 包名
     * @return [Drawable] 图标
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            val packageManager = context.packageManager
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch below turns that into a null icon.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * 获得当前应用程序的版本号
     *
     * @param context
     * @return 版本号
     */
    fun getCurrentVersionCode(context: Context): Long {
        return getVersionCodeByPackage(context, context.packageName)
    }

    /**
     * 获得应用程序名称
     *
     * @param context
     * @param packageInfo 应用程序的信息
     * @return 应用程序名称
     */
    fun getLabel(context: Context, packageInfo: PackageInfo): CharSequence? {
        try {
            return packageInfo.applicationInfo!!.loadLabel(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reached only through the catch, so the result is an empty label rather than null.
        return ""
    }

    /**
     * 获得当前应用程序名称
     *
     * @param context
     * @return 应用程序名称
     */
    fun getCurrentLabel(context: Context): CharSequence? {
        return getLabelByPackage(context, context.packageName)
    }

    /**
     * 获得应用程序的版本名称
     *
     * @param packageName
     * @return 版本名称
     */
    fun getVersionNameByPackage(context: Context, packageName: String): String? {
        try {
            var packageInfo: PackageInfo
            val packageManager = context.packageManager
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            return getVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Together with getVersionName's own empty-string fallback, this method never actually
        // returns null despite its nullable type.
        return ""
    }

    /**
     * 获得应用程序的版本号
     *
     * @param packageName
     * @return 版本号
     */
    fun getVersionCodeByPackage(context: Context, packageName: String): Long {
        try {
            var packageInfo: PackageInfo
            val packageManager = context.packageManager
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            return getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A result of 0 means the package name was not found.
        return 0
    }

    /**
     * 获得应用程序的版本号
     *
     * @param context
     * @param packageInfo 应用程序的信息
     * @return 版本号
     */
    fun getVersionCode(context: Context, packageInfo: PackageInfo): Long {
        // From API 28 onward, longVersionCode puts versionCodeMajor in the upper 32 bits. For
        // example, major 1 and code 5 give 4294967301, while older APIs only widen the int
        // versionCode, so 5 stays 5.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }

    /**
     * 获得应用程序名称
     *
     * @param packageName
     * @return 应用程序名称
     */
    fun getLabelByPackage(context: Context, packageName: String): CharSequence? {
        try {
            var packageInfo: PackageInfo
            val packageManager = context.packageManager
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            return getLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // An unknown package gives an empty label, the same value getLabel uses for its own
        // failure.
        return ""
    }
}
