/*
 * Splash screen that shows the view model's loading progress, blocks the back key, and closes its
 * hosting activity with a fade once loading ends. lazyLoad starts everything: one coroutine writes
 * a log and records values and the first launch, another waits for viewModel.loadAll, a progress
 * observer updates the label and bar, and a back-press callback is added. Whatever loadAll
 * returns, the activity is closed only when the fragment is resumed, and a true result also calls
 * fetchStoreStatus first.
 */
package app.binding.mapper.ui

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import app.binding.mapper.ui.binding.WeatherPanelBinding
import app.data.binding.EventReporter
import app.permission.flow.PermissionHelper
import app.progress.loader.LoadingProgressViewModel
import app.log2.Log2
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.strings.codec.base64.Base64Decryptor
import app.sync.worker.SyncManager
import app.ui.binding.BaseBindingFragment
import app.ui.fragment.store.StoreHost
import app.util.reactive.launchIn
import com.qds.h.StringDecoder
import kotlinx.coroutines.Dispatchers

class SplashFragment :
    BaseBindingFragment<WeatherPanelBinding, LoadingProgressViewModel>(), StoreHost {

    /**
     * Created enabled with an empty handler, so each back press is consumed and does nothing.
     */
    inner class ObserverListener : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 初始化时禁止返回键
        }
    }

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decrypt(byteArrayOf(), 231)
    }

    override fun getHostActivity(): FragmentActivity = requireActivity()

    /**
     * Both the label and the bar use the truncated value, so 42.9 shows as 42% and sets the bar to
     * 42.
     */
    private fun onProgressChanged(progress: Float) {
        binding.titleText.text = Base64Decryptor.decrypt(byteArrayOf(), 215) + progress.toInt() + "%"
        binding.progressBar.progress = progress.toInt()
    }
    

    
    /**
     * The event goes out before finish, and overridePendingTransition comes right after finish so
     * the fade replaces the default exit animation.
     */
    private fun finishWithTransition() {
        EventReporter.sendEvent(
            StringDecoder.decodeString(byteArrayOf(), 156), mapOf(
                Base64Decryptor.decrypt(byteArrayOf(), 167) to StringDecoder.decodeString(
                    byteArrayOf(), 194
                )
            )
        )
        
        val activity: Activity = requireActivity()
        activity.finish()
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
    

    
    override fun onDestroy() {
        super.onDestroy()
        EventReporter.sendEvent(
            Base64Decryptor.decrypt(
                byteArrayOf(),
                96
            ), mapOf(Base64Decryptor.decrypt(byteArrayOf(), 29) to Base64Decryptor.decrypt(
                byteArrayOf(), 224
            ))
        )
    }
    

    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun lazyLoad() {
        
        SyncManager.release()

        // Runs apart from the load below, so logging and recording do not hold up progress or
        // finishing.
        launchIn {
            Log2.alert(Base64Decryptor.decrypt(byteArrayOf(), 165))

            val firstValue = Base64Decryptor.decrypt(byteArrayOf(), 84)
            TextBuilder.record(
                byteArrayOf(),
                138,
                Base64Decryptor.decrypt(byteArrayOf(), 49),
                firstValue
            )
            val secondValue = Base64Decryptor.decrypt(byteArrayOf(), 226)
            TextBuilder.record(
                byteArrayOf(),
                149,
                Base64Decryptor.decrypt(byteArrayOf(), 64),
                secondValue
            )

            PermissionHelper.recordFirstLaunch()
        }
        
        launchIn(Dispatchers.Main) {
            val result = viewModel.loadAll(this@SplashFragment)
            if (result) {
                // whenResumed suspends until the fragment is resumed, so the activity is never
                // finished while the fragment is in the background.
                whenResumed {
                    fetchStoreStatus()
                    finishWithTransition()
                }
            } else {
                whenResumed {
                    finishWithTransition()
                }
            }
        }
        // Observes with the fragment as owner, so updates stop once the fragment itself is
        // destroyed.
        viewModel.progress.observe(this) { onProgressChanged(it) }
        // Tied to the activity's lifecycle, so the callback stays registered until the activity is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(),
            ObserverListener()
        )
    }
}
