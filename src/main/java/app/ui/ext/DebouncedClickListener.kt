/*
 * Click listener that drops any click arriving within the delay after the last accepted one.
 */
package app.ui.ext

import android.view.View

import java.util.concurrent.TimeUnit

/**
 * delayMillis，unit：延时方法调用到不再触发点击事件的时间间隔。
 */
class DebouncedClickListener(
    private val delayMillis: Long = 500,
    private val unit: TimeUnit = TimeUnit.MILLISECONDS,
    private var action: (v: View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val nowClickTime = System.currentTimeMillis()
        // With 500 ms, clicks at 1000, 1400 and 1600 run, skip and run, because skipped clicks do
        // not reset lastClickTime.
        if (nowClickTime - lastClickTime > unit.toMillis(delayMillis)) {
            lastClickTime = nowClickTime
            action(v)
        }
    }
}
