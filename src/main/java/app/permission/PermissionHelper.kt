/*
 * Reports the first permission in an array that the context has not been granted, or an empty
 * string if none is denied or the array is empty.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 权限助手
 */
object PermissionHelper {

    /**
     * 获取第一个未授权的权限
     * @param context 上下文，用于检查权限
     * @param permissions 要校验的权限数组
     * @return 返回第一个未授权的权限字符串，如果所有权限都已授权则返回空字符串
     */
    fun getFirstDeniedPermission(
        context: Context,
        permissions: Array<String>
    ): String {
        // filter checks every entry before firstOrNull picks one, so the input order decides which
        // denied permission is returned.
        return permissions.filter { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        }
            .firstOrNull() ?: ""
    }
}
