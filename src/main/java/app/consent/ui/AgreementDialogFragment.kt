/*
 * Shows a non-cancelable agreement dialog whose result code tells the caller whether the user
 * accepted. createBinding assigns binding, and onActivityCreated then binds the activity-scoped
 * view model, so that order must hold. Agreeing needs the checkbox ticked. It reports an event,
 * sets RESULT_OK, stores the current time in two settings stores and calls BridgeDelegate.start
 * before dismissing. Declining reports an event and sets -2.
 */
package app.consent.ui

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ads.impl.BridgeDelegate
import app.data.binding.EventReporter
import app.data.binding.PrefsStore
import app.feature.home.databinding.AgreementDialogBinding
import app.databinding.generated2.settings.MmkvSettings
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.ui.fragment.result.BaseDialogFragment
import app.ui.base2.AppProvider
import app.ui.base2.ScreenDimens
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import kotlin.math.roundToInt

class AgreementDialogFragment : BaseDialogFragment() {

    private lateinit var binding: AgreementDialogBinding

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and it
     * outlives the dialog.
     */
    private val viewModel: ConsentViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ConsentViewModel::class.java)
    }

    override fun getDialogHeight(): Int {
        // Height comes from screen width: a 1080-pixel-wide screen gives 1080 × 0.86 = 928.8,
        // rounded to 929.
        return (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return AgreementDialogBinding.inflate(inflater, container, false).apply {
            binding = this
            agreeButton.setOnClickListener { onAgreeClick() }
            declineButton.setOnClickListener {
                EventReporter.sendEvent(Base64Decryptor.decode(byteArrayOf(), 23), mapOf(StringDecoder.decode(byteArrayOf(), 80) to Base64Decryptor.decode(byteArrayOf(), 69)))
                // Result code for a declined agreement
                setResultCode(-2)
                // Allowing state loss keeps a click that arrives after state is saved from
                // throwing.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is lateinit and set only in createBinding, so this must run after the view is
        // created.
        binding.viewModel = viewModel
        viewModel.loadAll()
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        val text = Base64Decryptor.decode(byteArrayOf(), 0)
        val label = StringDecoder.decode(byteArrayOf(), 175)
        TextBuilder.format(byteArrayOf(), 194, label, text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onAgreeClick() {
        // An unticked checkbox only shows a toast and leaves the dialog open.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppProvider.getText(R.string.zro), Toast.LENGTH_SHORT).show()
        } else {
            agree()
        }
    }

    private fun agree() {
        EventReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 226), mapOf(Base64Decryptor.decode(byteArrayOf(), 97) to StringDecoder.decode(byteArrayOf(), 100)))
        setResultCode(Activity.RESULT_OK)
        // One timestamp is written to both stores so they hold the same value.
        val currentTime = System.currentTimeMillis()
        MmkvSettings.getInstance().longFourth = currentTime
        PrefsStore.INSTANCE.setLastTime(currentTime)
        BridgeDelegate.start()
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialogFragment {
            val bundle = Bundle()
            val fragment = AgreementDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
