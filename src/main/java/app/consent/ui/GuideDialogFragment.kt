/*
 * Shows a guide dialog that the user can leave only through its start or close button, and reports
 * the choice back as a result code. On creation it binds a ConsentViewModel shared with the
 * activity, loads it, makes the terms and privacy texts' links clickable and sends a shown event.
 * The start button plays an animation and, after 500 ms, sends an event, sets RESULT_OK, records
 * the current time in two stores, starts BridgeDelegate and dismisses. The close button sends an
 * event, sets -2 and dismisses.
 */
package app.consent.ui

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ads.impl.BridgeDelegate
import app.data.binding.EventReporter
import app.data.binding.PrefsStore
import app.databinding.generated2.binding.GuideDialogBinding
import app.databinding.generated2.settings.MmkvSettings
import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.ScreenDimens
import app.ui.fragment.result.BaseDialogFragment
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class GuideDialogFragment : BaseDialogFragment() {

    /**
     * Height comes from screen width, not height: a 1080-pixel-wide screen gives 1080 × 0.86 =
     * 928.8, rounded to 929.
     */
    override fun getDialogHeight(): Int {
        return (ScreenDimens.instance.getScreenWidth() * 0.86f).roundToInt()
    }

    /**
     * Sets the lateinit binding that onActivityCreated and every click path read, so this must run
     * before them.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = GuideDialogBinding.inflate(inflater, container, false)

        binding.startButton.setOnClickListener { onStartClicked(it) }
        binding.closeButton.setOnClickListener { onDismissClicked(it) }

        return binding
    }

    /**
     * Scoped to the activity, so the dialog and the activity share one ConsentViewModel instance,
     * created on first access.
     */
    private val viewModel: ConsentViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val viewModel = ViewModelProvider(requireActivity(), factory)[ConsentViewModel::class.java]
        return@lazy viewModel
    }

    private fun onStartClicked(view: View) {
        playAnimationAndDismiss()
    }

    private fun onDismissClicked(view: View) {
        EventReporter.sendEvent(
            Base64Decryptor.decrypt(byteArrayOf(), 245),
            mapOf(Base64Decryptor.decrypt(byteArrayOf(), 127) to Base64Decryptor.decrypt(byteArrayOf(), 149))
        )
        // -2 marks a dismissal without acceptance and differs from RESULT_OK (-1), which the start
        // path sets.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    private fun dismissWithTracking() {
        EventReporter.sendEvent(
            Base64Decryptor.decrypt(byteArrayOf(), 86),
            mapOf(Base64Decryptor.decrypt(byteArrayOf(), 95) to Base64Decryptor.decrypt(byteArrayOf(), 200))
        )
        setResultCode(Activity.RESULT_OK)
        // One timestamp goes to both stores so they hold the same value.
        val currentTime = System.currentTimeMillis()
        MmkvSettings.instance.longFourth = currentTime
        PrefsStore.INSTANCE.setLastTime(currentTime)
        // Started only after the result code and timestamps have been written.
        BridgeDelegate.start()
        dismissAllowingStateLoss()
    }

    private fun playAnimationAndDismiss() {
        // Runs on the main thread because it touches views, and the delay leaves the animation 500
        // ms on screen before dismissal.
        fragmentScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500L)
            dismissWithTracking()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs the binding from createBinding, which runs earlier in the lifecycle.
        binding.viewModel = viewModel

        viewModel.loadAll()

        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()

        EventReporter.sendEvent(
            StringDecoder.decode(byteArrayOf(), 135),
            mapOf(Base64Decryptor.decrypt(byteArrayOf(), 111) to Base64Decryptor.decrypt(byteArrayOf(), 120))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel disabled, back presses and outside taps do nothing, so each close path sets
        // a result code.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var binding: GuideDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(): GuideDialogFragment {
            return GuideDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
