/*
 * Provides Kotlin extensions for showing, hiding and removing views, updating layout params,
 * running ViewHolder code only while it has an adapter position, and reacting to the soft
 * keyboard. The keyboard watcher adds a global layout listener. Each of its callbacks measures the
 * visible window frame, scrolls the receiver so the target sits above the keyboard, and calls
 * onShow or onHide.
 */
package app.view.ui.base.common.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * 隐藏视图
 */
fun View.hide() {
    this.visibility = View.GONE
}

/**
 * 显示视图
 */
fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * 给指定的View添加从布局变化监听器，以做出键盘弹出或关闭的判断。
 * @param targetView 目标View
 * @param onShow 键盘弹出回调
 * @param onHide 键盘关闭回调
 */
fun View.addKeyboardListener(targetView: View, onShow: (() -> Unit)? = null, onHide: (() -> Unit)? = null) {
    this.viewTreeObserver.addOnGlobalLayoutListener {
        // This runs on every layout pass, not only when the keyboard state changes, so onShow or
        // onHide can be called repeatedly.
        adjustScrollForKeyboard(this, targetView, onShow, onHide)
    }
}

/**
 * 显示软件盘
 */
fun View.showKeyboard() {
    (this.context.getSystemService(Base64Decryptor.decodeString2ForString(byteArrayOf(), 232)) as InputMethodManager)
            .showSoftInput(this, 0)
}

/**
 * 隐藏软件盘
 */
fun View.hideKeyboard() {
    (this.context.getSystemService(StringDecoder.decodeString(byteArrayOf(), 0)) as InputMethodManager)
            .hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * 从父窗口移除
 */
fun View.removeFromParent(): Boolean {
    (this.parent as? ViewGroup)?.let {
        it.removeView(this)
        return true
    }
    // Reached when the parent is null or not a ViewGroup.
    return false
}

/**
 * 更新布局参数
 */
inline fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    // The block's returned params, possibly a different object, are assigned back. Without layout
    // params the block is skipped and null is returned.
    return this.layoutParams?.let { params ->
        block(params).apply {
            this@updateLayoutParams.layoutParams = this
            requestLayout()
        }
    }
}

/**
 * 如果ViewHolder已经从适配器上被移除，则不作处理，否则执行block回调。返回适配器位置。
 */
inline fun RecyclerView.ViewHolder.invokeWithAdapterPosition(block: (position: Int) -> Unit): Int {
    val adapterPosition = this.adapterPosition
    if (adapterPosition != RecyclerView.NO_POSITION) {
        block(adapterPosition)
    }
    // NO_POSITION is returned, and the block skipped, once the holder is no longer bound.
    return adapterPosition
}

private fun adjustScrollForKeyboard(rootView: View, targetView: View, onShow: (() -> Unit)?, onHide: (() -> Unit)?) {
    // 计算Content与RootView之间的高度差
    val r = Rect()
    rootView.getWindowVisibleDisplayFrame(r)
    val screenHeight = rootView.rootView.height

    // 如果高度差大于屏幕高度的四分之一，则说明键盘可能是打开的
    val keypadHeight = screenHeight - r.bottom
    // For example, a root height of 2000 and a visible bottom of 1200 give 800 > 500, so the
    // keyboard counts as open. A target at y 1100 that is 200 tall ends at 1300, and the view
    // scrolls by 100.
    if (keypadHeight > screenHeight / 4) {
        val loc = IntArray(2)
        targetView.getLocationInWindow(loc)
        val targetTotalBottom = loc[1] + targetView.height
        rootView.scrollTo(0, targetTotalBottom - r.bottom)
        onShow?.invoke()
    } else {
        onHide?.invoke()
        rootView.scrollTo(0, 0)
    }
}
