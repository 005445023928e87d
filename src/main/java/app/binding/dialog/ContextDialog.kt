package app.binding.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * 加载中对话框：显示一行提示文字
 */
class ContextDialog(context: Context) : Dialog(context) {
    private val textView = TextView(context).apply {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    init {
        setContentView(textView)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
