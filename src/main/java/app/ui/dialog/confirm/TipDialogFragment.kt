/*
 * Shows a confirmation dialog that the back key and outside touches do not close. Its title comes
 * from a stored location record. onCreateView inflates the binding and fills it through
 * populateContent. Confirm writes a preference value, opens a screen and dismisses, while cancel
 * only dismisses.
 */
package app.ui.dialog.confirm

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.blur.qr.AgreementHelper
import app.permission.flow.openScreen
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.ui.binding.mapper.analytics.EventTracker
import app.ui.binding3.ConfirmBinding as DialogBinding
import app.weather.model.LocationInfo
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class TipDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackDialogCreate()
        // setStyle has to run here, before onCreateDialog builds the dialog, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.a8e)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBinding.inflate(inflater, container, false)
        // Runs only after binding is assigned, because populateContent reads it.
        populateContent()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Swallow the back key so the dialog can only be closed through its buttons
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

    private fun populateContent() {
        AgreementHelper.markShown()

        (PreferenceStore.get().getValue(StringDecoder.decodeString(byteArrayOf(), 70)) as? LocationInfo)?.let { info ->
            binding.titleText.text = if (info.changed) info.displayName() else Base64Decryptor.decode(byteArrayOf(), 97)
        }
        // If the stored value is missing or not a LocationInfo, the title keeps its layout text.
        // Selecting it lets a marquee-ellipsized title scroll.
        binding.titleText.isSelected = true

        binding.cancelButton.setOnClickListener {
            // Unlike dismiss, this does not throw if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnClickListener {
            // The value is stored before the screen opens and the dialog closes.
            PreferenceStore.get().putString(
                StringDecoder.decodeString(byteArrayOf(), 146),
                Base64Decryptor.decode(byteArrayOf(), 46)
            )
            // requireContext throws IllegalStateException if the fragment has been detached by the
            // time of the click.
            openScreen(requireContext(), Base64Decryptor.decode(byteArrayOf(), 137))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 211)
        val ARGUMENT_KEY: String = StringDecoder.decodeString(byteArrayOf(), 137)
    }
}
