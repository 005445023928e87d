/*
 * A modal yes/no dialog that reports the user's choice through a callback and logs its creation,
 * view setup and each button press. onCreateDialog blocks outside touches and the back key, so the
 * two buttons are the only way to close it. onCreateView inflates the binding and then attaches
 * both buttons to onClick.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.strings.codec.base64.Base64Decryptor
import app.ui.binding.mapper.analytics.EventTracker
import app.ui.binding3.ConfirmBinding
import com.veldedex.weather.R

/**
 * The callback defaults to a no-op, so a dialog shown without one still closes but reports
 * nothing.
 */
class ConfirmDialog(var callback: (Boolean) -> Unit = {}) : DialogFragment(), View.OnClickListener {

    // This is only usable after onCreateView assigns it, and setupListeners and onClick both read
    // it.
    lateinit var binding: ConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system rebuilds has lost its caller's callback: it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        EventTracker.logDialogCreated()
        setStyle(STYLE_NORMAL, R.style.a8e)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { d, i, e -> isBackKey(d, i) }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConfirmBinding.inflate(inflater, container, false)
        // This must follow the inflate call, because setupListeners reads the binding.
        setupListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // In both branches the callback runs before the dismiss call. Views other than the two buttons
    // match neither branch and are ignored.
    override fun onClick(v: View?) {
        when (v) {
            binding.cancelButton -> {
                callback(false)
                dismissAllowingStateLoss()
                EventTracker.logCancelClicked()
            }

            binding.confirmButton -> {
                callback(true)
                EventTracker.logConfirmClicked()
                dismissAllowingStateLoss()
            }
        }
    }

    // Consumes the back key so the dialog can only be closed through its buttons.
    private fun isBackKey(dialog: DialogInterface, keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    fun setupListeners() {
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        EventTracker.logDialogViewCreated()
    }

    companion object {
        val TAG = Base64Decryptor.decode(byteArrayOf(), 109)
    }

}
