package app.binding.listener

import android.app.Activity
import app.binding.dialog.ContextDialog

/** The page's waiting dialog over its activity, driven through [SelectionListener]: open, text, close. */
class ActivityDialog(private val activity: Activity) : SelectionListener {
    private val dialog by lazy { ContextDialog(activity) }

    override fun onOpen() {
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    override fun onToggle(selected: Boolean) {
        if (selected) onOpen() else onClose()
    }

    override fun onText(text: String) {
        dialog.setText(text)
    }

    override fun onClose() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
