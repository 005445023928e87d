/*
 * Replaces the parent's observers with ones driven by an AdDislikeListener view model: dialogState
 * opens or closes a lazily made SelectionListener, an ActivityDialog unless createDialog is
 * overridden, and a true finishEvent finishes the activity.
 */
package app.binding.viewmodel

import androidx.databinding.ViewDataBinding
import app.binding.listener.ActivityDialog
import app.binding.listener.SelectionListener
import app.model.TextState

abstract class BaseFragment<T : ViewDataBinding, VM : AdDislikeListener> : BaseCalendarFragment<T, VM>() {

    private val dialog2: SelectionListener by lazy { createDialog() }


    open fun createDialog(): SelectionListener {
        return ActivityDialog(requireActivity())
    }

    /**
     * No super call, so loadingState and resultState are not observed here.
     */
    override fun observeViewModel() {
        viewModel.dialogState.observe(this, { result ->
            updateDialog(result)
        })
        viewModel.finishEvent.observe(this, { done ->
            if (done) requireActivity().finish()
        })
    }

    private fun updateDialog(result: TextState) {
        if (result.flag) {
            // Text is set before opening.
            dialog2.onText(result.text)
            dialog2.onOpen()
        } else {
            dialog2.onClose()
        }
    }

    override fun clearViewCache() {

    }
}
