/*
 * Shows a banner ad inside a fragment and reports outcomes as integer codes. A caller invokes
 * show, which places the fragment over the activity content and returns an Observable fed by
 * viewModel. Once created, the fragment starts a five-second timeout and observes ad
 * configuration. The first config state cancels the timeout and either binds the banner or emits
 * -3 and removes the fragment. Banner events arrive in handleBinding, which maps event ordinals to
 * codes -1, -2 or -3.
 */
package app.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.data.binding.EventReporter
import app.log2.Log2
import app.ui.fragment.result.IntegerResultFragment
import app.ui.base2.BindingFragment
import app.common.base.core.ui.timeout.TimeoutJobBuilder
import app.event.toast.ViewUtil as ViewUtils
import ads.manager.core.AdManager
import ads.manager.core.ConfigManager
import app.binding2.Binding
import app.databinding.generated2.binding.WeatherDetailBinding
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 展示广告的 Fragment，结果码（-1、-2、-3）通过 viewModel 发出。
 */
class AdFragment : BindingFragment<WeatherDetailBinding>() {


    /**
     * Cancelled on every config emission, so it only fires if no state arrives before the timeout.
     */
    private var timeoutJob: TimeoutJobBuilder.Job? = null

    private val viewModel by lazy { IntegerResultFragment(this) }

    /**
     * Callers subscribe to the returned Observable to receive the codes emitted through viewModel.
     */
    fun show(manager: FragmentManager): Observable<Int> = viewModel.replaceFragment(manager, android.R.id.content, StringDecoder.decode(byteArrayOf(), 243), this)


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WeatherDetailBinding = WeatherDetailBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.sendMessage(StringDecoder.decode(byteArrayOf(), 218))

        // After 5000 ms with no config state, onTimeout emits -3, but the fragment is not removed
        // on that path.
        timeoutJob = TimeoutJobBuilder(getFragmentScope())
            .schedule(5000L) { onTimeout() }

        observeAdState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeAdState() {
        ConfigManager.AdConfig.instance.storeLiveData.observe(viewLifecycleOwner) { state ->
            timeoutJob?.cancel()
            if (state.isDefaultId()) {
                showAd()
            } else {
                viewModel.emit(-3)
                dismissFragment()
            }
        }
    }

    private fun showAd() {
        val adId = Base64Decryptor.decodeString(byteArrayOf(), 178)
        AdManager.instance.bindBanner(
            tag = adId,
            container = binding.adContainer,
            lifecycleOwner = viewLifecycleOwner
        ) { binding ->
            handleBinding(this, binding)
        }
    }


    /**
     * parentFragmentManager throws when the fragment is not attached; the catch turns that into
     * null so the removal is skipped. commitAllowingStateLoss lets the removal go through even
     * after state has been saved.
     */
    private fun dismissFragment() {
        try {
            parentFragmentManager
        }catch(e:Exception){
            null
        }?.run {
            beginTransaction()
                .remove(this@AdFragment)
                .commitAllowingStateLoss()
        }

    }

    private fun onTimeout() {
        Log2.fatal(Base64Decryptor.decodeString(byteArrayOf(), 120).toString())
        viewModel.emit(-3)
    }

    companion object AdFragmentFactory {

        @JvmStatic
        fun factory() = AdFragment().apply {
            arguments = Bundle()
        }

        private fun handleBinding(fragment: AdFragment, binding: Binding<*>) {
            Log2.fatal(StringDecoder.decode(byteArrayOf(), 198) + binding.kind)
            // 按事件类型的序号分派
            when (binding.kind.ordinal) {
                // Matching on ordinals ties this behaviour to the enum's declaration order.
                // Ordinal 4 emits -1 but leaves the fragment shown, whereas ordinals 6 and 7 emit
                // their code and then dismiss.
                3 -> {
                    // 设置白色背景
                    fragment.binding.adContainer.background = ColorDrawable(Color.WHITE)
                    ViewUtils.removeFromParent(fragment.binding.adImage)
                }

                4 -> {
                    fragment.viewModel.emit(-1)
                }

                6 -> {
                    fragment.viewModel.emit(-3)
                    fragment.dismissFragment()
                }

                7 -> {
                    Log2.info(Base64Decryptor.decodeString(byteArrayOf(), 41).toString())
                    fragment.viewModel.emit(-2)
                    fragment.dismissFragment()
                }
                else -> {}
            }
        }
    }
}
