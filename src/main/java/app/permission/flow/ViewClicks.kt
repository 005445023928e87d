package app.permission.flow

import android.view.View
import java.util.concurrent.TimeUnit
import app.rx.binding.view.ClickObservable

/**
 * View 点击扩展函数，500ms 内只响应第一次点击
 *
 * 用法:
 * ````
 * button.throttleClicks {
 *     // 点击事件处理
 * }
 * ````
 *
 * @param onClick 点击回调
 */
fun View.throttleClicks(onClick: (View) -> Unit) {
    ClickObservable(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { onClick(this) }
}

/**
 * View 点击扩展函数（OnClickListener 版本），500ms 内只响应第一次点击
 *
 * 用法:
 * ````
 * button.setThrottledClickListener { view ->
 *     // 点击事件处理
 * }
 * ````
 *
 * @param listener 点击监听器
 */
fun View.setThrottledClickListener(
    listener: View.OnClickListener
) {
    ClickObservable(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { listener.onClick(this) }
}
