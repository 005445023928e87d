/*
 * Shows a dialog that cannot be cancelled. Once its view exists, it loads a location from
 * LocationRepository and binds the district and weather text. If loading fails, it shows default
 * text instead. The loading LiveData drives the bound loading state, and the spinner animation is
 * cleared when it turns false. The last location emitted is kept in selectedItem for the confirm
 * button. Every button except retry sets a DialogInterface result code and dismisses the dialog
 * with state loss allowed.
 */
package app.ui.dialog.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.qds.h.StringDecoder as StringDecryptor
import app.data.cache.LocationRepository
import app.permission.flow.openScreen
import app.router.ext.ToastUtil
import app.ui.fragment.result.BaseDialogFragment
import app.ui.binding3.DialogBinding2
import app.weather.model.LocationInfo

class ConfirmDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogBinding2
    /**
     * This is bound into the layout in onActivityCreated. It is true while a load runs and is set
     * back to false in doFinally.
     */
    private val loading = MutableLiveData(false)

    // 最近一次成功加载的位置，确认时使用
    private var selectedItem: LocationInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aspectRatio = 1f
        // Back presses and outside touches cannot dismiss the dialog, so the user must pick one of
        // the buttons.
        false.also { isCancelable = it }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // District and weather start as empty strings, so the fields stay blank until the first
        // location arrives.
        binding.setDistrict("")
        binding.setWeather("")
        binding.setLoading(loading)
        loading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                binding.ivLoading.clearAnimation()
            }
        }
        loading.value = true
        // Posting queues loadData on the view's message loop, so it runs after onActivityCreated
        // has returned.
        binding.root.post { loadData() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 加载位置数据
     */
    private fun loadData() {

        binding.setStatus(StringDecoder.decodeString(byteArrayOf(), 129))
        // This must be set again because retry calls loadData directly, after doFinally has
        // already set loading to false.
        loading.value = true

        LocationRepository.getLocations(requireContext())
            .compose(pageHelper())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on completion, on error and on disposal, so every one of these
                // paths stops the spinner.
                loading.value = false
            }
            .subscribeBy(
                onNext = {
                    selectedItem = it
                    binding.setStatus(StringDecryptor.decrypt(byteArrayOf(), 42))
                    binding.setDistrict(it.districtInfo)
                    binding.setWeather(it.weatherInfo)
                    binding.executePendingBindings()
                },
                onError = {
                    // 发生错误时显示默认信息
                    binding.setStatus(StringDecryptor.decrypt(byteArrayOf(), 156))
                    binding.setDistrict(StringDecoder.decodeString(byteArrayOf(), 82))
                    binding.setWeather(StringDecryptor.decrypt(byteArrayOf(), 244))
                    binding.executePendingBindings()
                }
            )

        // This flushes the status set at the top of the method at once, before any result arrives.
        binding.executePendingBindings()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 207)

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The binding is assigned here and read later in onActivityCreated, so createBinding must
        // run first or the lateinit access throws.
        binding = DialogBinding2.inflate(inflater, container, false)
        binding.btnCancel.setOnClickListener(::onCancelClicked)
        binding.btnConfirm.setOnClickListener(::onConfirmClicked)
        binding.btnRetry.setOnClickListener(::onRetryClicked)
        binding.btnOpenScreen.setOnClickListener(::onOpenScreenClicked)
        return binding
    }

    private fun onCancelClicked(view: View) {
        DialogInterface.BUTTON_NEGATIVE.also { setResultCode(it) }
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // If no location has loaded yet, for example after an error, the repository is not
        // updated, but the result is still BUTTON_POSITIVE.
        selectedItem?.let { location ->
            LocationRepository.addLocation(location)
            LocationRepository.selectLocation(location)
            ToastUtil.showToast(this@ConfirmDialogFragment, StringDecoder.decodeString(byteArrayOf(), 66) + location.formatDistrict)
        }
        DialogInterface.BUTTON_POSITIVE.also { setResultCode(it) }
        dismissAllowingStateLoss()
    }

    private fun onRetryClicked(view: View) {
        // Retry leaves the dialog open and sets no result code. The earlier selectedItem stays
        // until a new location is emitted.
        loadData()
    }

    private fun onOpenScreenClicked(view: View) {
        openScreen(requireContext(), StringDecoder.decodeString(byteArrayOf(), 235))
        // The neutral result tells the caller that the user left the dialog to open the other
        // screen.
        DialogInterface.BUTTON_NEUTRAL.also { setResultCode(it) }
        dismissAllowingStateLoss()
    }
}
