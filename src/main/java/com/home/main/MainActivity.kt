/*
 * Main screen whose `setupContent` clears the window background, makes the status bar transparent
 * and asks the router for a fragment at a decoded path. If a fragment comes back, it is added and
 * registered for click tracking, and then `initPrivacyFlow` starts. That flow reads a countdown in
 * seconds from configuration. When a task is pending it cancels task tags once the countdown ends;
 * otherwise it registers two event observers. `onKeyDown` turns the back key into a
 * press-twice-to-exit gesture. `onDestroy` clears click tracking and, when the holder is enabled,
 * makes a further native call.
 */
package com.home.main

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.ui.base2.BaseActivity
import app.scheduling.lifecycle.TaskManager
import app.ads.listener.AdEventLogger
import app.ui.util2.CountdownTimer
import app.ui.util2.ToastUtils
import app.common.util.StatusBarHelper
import app.activity.AppManager
import app.tracking.clicks.ViewClickTracker
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.bootstrap.WallpaperConsent
import app.config4.ActivityHolder
import app.strings.codec.base64.Base64Decryptor
import com.search.pscpixktk as NativeBridge
import com.qds.h.StringDecoder
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    /**
     * Memo of views by id, filled lazily by `findCachedView` and emptied by `clearViewCache`.
     */
    val viewCache9: kotlin.collections.MutableMap<kotlin.Int, android.view.View> = kotlin.collections.mutableMapOf()

    

    /**
     * 根据任务状态与配置的倒计时进行处理
     * **Detailed comment:**
     * 1. 开关开启时调用原生方法。
     * 2. 读取配置中的倒计时时间，若获取不到则直接返回。
     * 3. 检查任务队列状态：
     *    - 若存在待执行的任务，使用 [CountdownTimer] 进行倒计时处理。
     *    - 若不存在，注册事件监听。
     */
    private fun initPrivacyFlow() {
        // 开关开启时调用原生方法
        if (ActivityHolder.getInstance().isEnabled()) {
            NativeBridge.VFMZzcXMKFwBjwUn(StringDecoder.decodeString(byteArrayOf(), 0))
        }
        
        // 检查当前任务队列中是否存在待执行的任务
        val hasAdQueued = TaskManager.getInstance().isPending(StringDecoder.decodeString(byteArrayOf(), 105)) || TaskManager.getInstance().isPending(StringDecoder.decodeString(byteArrayOf(), 99))
        
        // 获取倒计时时间配置，默认 -1
        val countDown = WallpaperConsent.getInstance().decodeString(StringDecoder.decodeString(byteArrayOf(), 27)).toIntOrNull() ?: -1

        // 若读取不到倒计时，不做处理
        if (countDown == -1) return
        
        // The number is passed in seconds, so a configured 5 becomes countdown(5, SECONDS) before
        // the tags are cancelled.
        if (hasAdQueued) {
            // 有待执行的任务，则在倒计时结束后再处理
            CountdownTimer(this)
                .countdown(countDown.toLong(), TimeUnit.SECONDS) {
                    TaskManager.getInstance().cancelTags(
                        this,
                        StringDecoder.decodeString(byteArrayOf(), 163),
                        Base64Decryptor.decodeString(byteArrayOf(), 181)
                    )
                }
        } else {
            // 注册事件监听
            TaskManager.getInstance().observe(this, StringDecoder.decodeString(byteArrayOf(), 52), AdEventLogger())
            
            TaskManager.getInstance().observe(this, Base64Decryptor.decodeString(byteArrayOf(), 109), AdEventLogger())
        }
    }

    /**
     * Set only when the exit toast is shown. The starting 0 makes the first press always show the
     * toast, since the current millis minus 0 is far above 2000.
     */
    private var lastBackPressTime: Long = 0
    
    override fun clearViewCache() {
        viewCache9.clear()
    }
    
    override fun findCachedView(id: Int): android.view.View? {
        return viewCache9[id] ?: findViewById<android.view.View>(id)?.also { viewCache9[id] = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewClickTracker.clear()
        if (ActivityHolder.getInstance().isEnabled()) {
            NativeBridge.XOJKrV(Base64Decryptor.decodeString(byteArrayOf(), 27))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Presses at t and t+1500 ms finish the activity, while presses at t and t+2500 ms
            // just show the toast again.
            if (currentTime - lastBackPressTime < 2000) {
                finish()
            } else {
                ToastUtils.INSTANCE.show(Base64Decryptor.decodeString(byteArrayOf(), 88))
                // The timestamp moves only on a toast press, so a quick second press is measured
                // from the press that showed the toast.
                lastBackPressTime = System.currentTimeMillis()
            }
            // Back is always consumed here, so the superclass never sees it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 设置页面内容
     */
    override fun setupContent() {
        window.setBackgroundDrawable(null) // 移除默认背景
        
        StatusBarHelper.setTransparentStatusBar(window)
        
        // 通过路由获取 Fragment
        val path = StringDecoder.decodeString(byteArrayOf(), 170)
        
        // the path is hidden (reads empty here) and the router refuses it: then no fragment is found
        val fragment = runCatching { Router.getInstance().build(path).navigation() }.getOrNull() as? Fragment
            
        if (fragment != null) {
            AppManager.addFragment(this, fragment)
            // The fragment's class name serves as its tracking label; `onDestroy` clears all
            // tracking.
            ViewClickTracker.trackFragment(fragment, fragment.javaClass.name)
            
        }
        
        // Runs whether or not a fragment was found and added.
        initPrivacyFlow()
    }
}
