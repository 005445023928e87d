package androidx.appcompat.widget.loading

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small blocking dialog: a spinner and a message. */
class LoadingDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context)

    init {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            setPadding(40, 40, 40, 40)
            addView(ProgressBar(context))
            addView(messageView)
        })
    }

    fun setMessage(message: String) {
        messageView.text = message
    }
}
