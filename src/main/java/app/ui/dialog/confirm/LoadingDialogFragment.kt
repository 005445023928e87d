/*
 * Shows a loading dialog that looks up a location, stores and selects it, and reports the outcome
 * to a caller as an integer result code. observeResult wraps the dialog in an
 * IntegerResultFragment presenter that shows it and returns an Observable. setResultCode pushes
 * codes through that same presenter. Once the activity is created, loadData runs and emits -1 on
 * success or -2 on failure, then dismisses the dialog. observeLocationOrShow emits -3 when a
 * location loads without error and only shows the dialog when that load fails.
 */
package app.ui.dialog.confirm

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.data.cache.LocationRepository
import app.log2.Log2
import app.permission.flow.openScreen
import app.router.ext.ToastUtil
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.ui.base2.BaseDialogFragment
import app.ui.binding3.AdDislikeListener
import app.ui.fragment.result.IntegerResultFragment
import app.ui.binding.mapper.analytics.EventTracker
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The type chooses the behaviour: TYPE_FORCE makes the dialog non-cancelable and adds extra
 * handling on failure in loadData.
 */
class LoadingDialogFragment(
    val type: Int = TYPE_DEFAULT
) : BaseDialogFragment() {
    private lateinit var binding: AdDislikeListener
    private var presenter: IntegerResultFragment? = null

    /**
     * Holds only the loadData subscription, so onDestroyView can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * 展示弹窗
     */
    fun observeResult(fragmentManager: FragmentManager, tag: String?): Observable<Int> {
        // The presenter is created once and then reused, so setResultCode reaches the subscriber
        // of the first observeResult call. Before that call it is null.
        if (presenter == null) presenter = IntegerResultFragment(this)
        return presenter!!.showDialog(fragmentManager, tag, this)
    }

    /**
     * 已有定位时发送 -3，出错时展示弹窗
     */
    fun observeLocationOrShow(fragmentManager: FragmentManager): Observable<Int> {
        // Each loaded location maps to -3. On any load error the stream switches to the dialog's
        // own Observable, which then carries -1 or -2.
        return LocationRepository.loadLocationSingle().toObservable()
            .flatMap { Observable.just(-3) }
            .onErrorResumeNext { observeResult(fragmentManager, Base64Decryptor.decodeString(byteArrayOf(), 91)) }
    }

    fun loadFromNetwork() {
        // Uses the same success and failure codes as loadData, but the error branch also opens a
        // screen. The subscription is not stored.
        LocationRepository.fetchLocationsFromDevice(requireContext()).compose(pageHelper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { location ->
                    LocationRepository.addLocation(location)
                    // 设置默认定位
                    LocationRepository.selectLocation(location)
                    ToastUtil.showToast(this, Base64Decryptor.decodeString(byteArrayOf(), 111) + location.formatDistrict)
                    setResultCode(-1)
                    dismissAllowingStateLoss()
                },
                onError = {
                    ToastUtil.showToast(this, StringDecoder.decodeString(byteArrayOf(), 24))
                    openScreen(requireContext(), StringDecoder.decodeString(byteArrayOf(), 79))
                    setResultCode(-2)
                    dismissAllowingStateLoss()
                }
            )
    }

    fun loadData() {
        // Only used in the error log, as elapsed milliseconds since the request started.
        val startTime = System.currentTimeMillis()
        disposable = LocationRepository.getLocations(requireContext()).compose(pageHelper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { location -> // 更新当前定位
                LocationRepository.addLocation(location)
                // 设置默认定位
                LocationRepository.selectLocation(location)
                ToastUtil.showToast(
                    this,
                    Base64Decryptor.decodeString(byteArrayOf(), 11) + location.formatDistrict
                )
                setResultCode(-1)
                dismissAllowingStateLoss()
                EventTracker.sendEvent27()
            }, onError = {
                ToastUtil.showToast(this, Base64Decryptor.decodeString(byteArrayOf(), 29))
                Log2.verboseTagged(
                    StringDecoder.decodeString(byteArrayOf(), 255),
                    Base64Decryptor.decodeString(byteArrayOf(), 26) + (System.currentTimeMillis() - startTime)
                )
                if (type == TYPE_FORCE) handleForceType()
                setResultCode(-2)
                dismissAllowingStateLoss()
                EventTracker.sendEvent56()
            })
    }

    /**
     * Runs only for TYPE_FORCE failures: it writes a preference entry and opens a screen before -2
     * is emitted.
     */
    private fun handleForceType() {
        PreferenceStore.instance().put(Base64Decryptor.decodeString(byteArrayOf(), 200), StringDecoder.decodeString(byteArrayOf(), 213))
        openScreen(requireContext(), Base64Decryptor.decodeString(byteArrayOf(), 242))
    }

    /**
     * Does nothing when observeResult has not yet created a presenter.
     */
    fun setResultCode(code: Int) {
        presenter?.emit(code)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdDislikeListener.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starting the lookup here means that showing the dialog is enough to trigger it.
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.a8e)
        EventTracker.sendEvent63()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A forced dialog cannot be dismissed by the user, so it only closes through the success
        // or error paths.
        setCancelable(type != TYPE_FORCE)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops callbacks that would call requireContext or dismiss after the view is
        // gone.
        disposable?.dispose()
    }

    companion object {
        /**
         * 强制定位
         */
        const val TYPE_FORCE = 1001

        /**
         * 默认的定位
         */
        const val TYPE_DEFAULT = 1002
    }
}
