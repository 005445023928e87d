/*
 * Holds one AppDelegate, set once at startup, and serves the Application it returns, along with
 * text and string lookups from that application's resources. setDelegate must run before any
 * getter, because delegate is lateinit and reading it earlier throws.
 */
package app.ui.base2

import android.app.Application
import app.di.AppDelegate

/**
 * Application组件单例提供器。
 *
 * 功能概述：
 * 初始化时持有[AppDelegate]，提供全局[Application]实例访问。
 */
object AppProvider {

    private lateinit var delegate: AppDelegate

    val instance: AppProvider
        get() = this

    /**
     * 获取[Application]实例。
     */
    val application: Application
        @JvmName("application") get() = delegate.getApplication()

    fun getApplication(): Application = application

    fun getDelegate(): AppDelegate {
        return delegate
    }

    /**
     * 从[Application]资源中获取文本字符串。
     */

    fun getText(id: Int): CharSequence = application.getText(id)
    /**
     * 从[Application]资源中获取字符串。
     */
    fun getString(id: Int): String {
        return application.getString(id)
    }
    /**
     * 初始化[AppDelegate]代理实例。
     *
     * 功能概述：
     * 双重检查锁定确保线程安全，仅在首次调用时设置。
     */
    fun setDelegate(delegate: AppDelegate) {
        // The outer check avoids taking the lock once the delegate is set. The inner check stops a
        // caller that waited on the lock from replacing the first delegate, so later calls are
        // ignored.
        if (!this::delegate.isInitialized) {
            synchronized(this) {
                if (!this::delegate.isInitialized) {
                    this.delegate = delegate
                }
            }
        }
    }
}
