package app.core

import android.app.Application

object AppContext {
    /** 获取 [Application] 实例。 */
    fun getApplication(): Application = AppHolder.application
}
