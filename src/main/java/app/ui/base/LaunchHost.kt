/*
 * Fragment base owning one ContextDialog that showDialog and dismissDialog share, and routing
 * lifecycle callbacks to subclasses: each dispatched resume calls loadData then onDialogReady, and
 * each hidden change runs the pending task.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import app.binding.dialog.ContextDialog
import app.ui.base2.BaseFragment

abstract class LaunchHost : BaseFragment() {
    /**
     * Created on first use with requireContext, so that first use throws if the fragment is not
     * attached.
     */
    private val dialog: ContextDialog by lazy {
        ContextDialog(requireContext())
    }

    fun showDialog(text: String = "") {
        // Text is refreshed even when the dialog is already showing; show is skipped then.
        dialog.setText(text)
        if (dialog.isShowing.not()) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setCancelableOnTouchOutside(canceledOnTouchOutside: Boolean) {
        // Consume the back key (but not its repeats) so it does not cancel the dialog
        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    override fun clearViewCache() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        getPendingTask().run()
    }

    override fun onResumeDispatched() {
        loadData()
        onDialogReady()
    }

    override fun onViewInitialized() {

    }


    abstract fun loadData()
    abstract fun onDialogReady()
}
