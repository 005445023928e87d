/*
 * Shows an ad inside a full-screen, transparent and undimmed dialog, and reports the ad's statuses
 * to a consumer supplied by the caller. Callers build it through the companion's create methods,
 * which store the config and callback on the instance before it is shown. onViewCreated checks the
 * ad id, then either starts loading through AdManager or closes with result code -2. Each status
 * from AdManager goes to onAdResult, which passes it on and reacts to its kind. Dismissal sends a
 * last DISMISSED status unless CLOSED or ERROR already cleared the callback.
 */
package app.feature.ui.dialog.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.base.common.config.constants.AppConstants
import app.ui.fragment.result.BaseDialogFragment
import app.state.BooleanConsumer
import ads.manager.core.AdManager
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import ad.host.view.GroupHost
import app.feature.ui.databinding.AdDislikeBinding
import app.fragment.navigation.AppLog
import app.fragment.navigation.WindowUiHelper
import app.ui.card.WidgetCardHolder
import app.launch.check.Activatable
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * 广告弹窗：加载并展示广告，关闭时通过回调返回结果
 */
class AdDislikeListener : BaseDialogFragment() {

    /**
     * Set in createBinding and read later by loadAd, setupCloseButton and the LOADED branch, so
     * those must run only after the view exists.
     */
    private lateinit var binding: AdDislikeBinding
    // A dialog the system rebuilds gets no config (nor callback): its empty slot closes it at once.
    private var args = DialogConfig("", false, false, false)
    /**
     * Receives every status from onAdResult plus one DISMISSED status on dismissal; setting it to
     * null in those places stops any further reports.
     */
    private var dislikeCallback: BooleanConsumer<Binding<DownloadRequest>>? = null

    override val backgroundDrawable: Drawable
        get() = ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!

    override val gravity: Int get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getTheme(): Int = R.style.ba6

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdDislikeBinding.inflate(inflater, container, false)
        // With the short create method, showPanel equals fromCache, so a cached ad starts with the
        // overlay visible until LOADED hides it.
        if (args.showPanel) {
            binding.overlay.visibility = View.VISIBLE
        } else {
            binding.overlay.visibility = View.GONE
        }
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // A zero dim amount, together with the transparent background drawable, leaves the
            // screen behind the dialog fully visible.
            window.setDimAmount(0f)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The Binding carries a request rebuilt from adId, and its string depends on handled,
        // which only a LOADED status sets to true. Clearing the callback afterwards means a second
        // onDismiss sends nothing.
        val cb = dislikeCallback
        if (cb != null) {
            val s = if (args.handled) StringDecoder.decode(byteArrayOf(), 212)
            else Base64Decryptor.decrypt(byteArrayOf(), 239)
            val request = DownloadRequest(args.adId)
            cb.accept(
                Binding(
                    request,
                    AdStatus.DISMISSED,
                    s
                )
            )
        }
        dislikeCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can be null here, and then immersive mode is simply skipped.
        val win = dialog?.window
        if (win != null) {
            WindowUiHelper.setImmersiveMode(win)
        }
        val adId = args.adId
        val fromCache = args.fromCache
        val tag = StringDecoder.decode(byteArrayOf(), 201)
        val builder = StringBuilder()
        StringBuilderHelper.appendDecoded(byteArrayOf(), 117, builder, adId)
        AppLog.logWarning(
            tag,
            builder.append(Base64Decryptor.decrypt(byteArrayOf(), 19)).append(fromCache).toString()
        )
        // An empty id always fails. A non-cached id also fails when AdManager has no ad for it,
        // and then showAd is still called. For example, fromCache=false with hasAd=false calls
        // showAd, sets result -2 and dismisses. The default fromCache=true skips the hasAd check
        // entirely.
        var valid = true
        if (adId.length == 0) {
            AppLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 225),
                Base64Decryptor.decrypt(byteArrayOf(), 118)
            )
            valid = false
        } else if (!fromCache && !AdManager.instance.hasAd(adId)) {
            AppLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 209),
                StringDecoder.decode(byteArrayOf(), 254)
            )
            AdManager.instance.showAd(adId)
            valid = false
        }
        if (valid) {
            loadAd(adId)
        } else {
            // dismissAllowingStateLoss still works if the host's state has already been saved.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun loadAd(adId: String) {
        // The first lambda lets configureRequest adjust the outgoing DownloadRequest, and the
        // second receives every status result for this ad.
        AdManager.instance.loadAdWithListeners(
            adId,
            GroupHost(binding.container),
            this,
            { request -> configureRequest(this, request) },
            { result -> onAdResult(this, result) }
        )
    }

    /**
     * Called only from the LOADED branch, so before the ad loads the close button has no listener
     * set by this code.
     */
    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener { v ->
            onCloseClick(
                this,
                v
            )
        }
    }

    /**
     * The four constructor values are fixed. The mutable fields live outside the primary
     * constructor, so equals, hashCode and copy ignore them.
     */
    data class DialogConfig(
        val adId: String,
        val fromCache: Boolean,
        val autoClose: Boolean,
        val showPanel: Boolean
    ) {
        var headerName: String? = null
        var headerValue: String? = null
        var handled: Boolean = false
        val tag: String get() = adId

        /**
         * Lists the four constructor values, with showPanel added last through appendClosing and
         * the ')' character.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append(StringDecoder.decode(byteArrayOf(), 245))
                .append(adId)
                .append(StringDecoder.decode(byteArrayOf(), 198)).append(fromCache)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 135)).append(autoClose)
                .append(StringDecoder.decode(byteArrayOf(), 195))
            return StringBuilderHelper.appendClosing(sb, showPanel, ')')
        }
    }

    /**
     * Keeps only the status kind and drops the request and the string, for callers that need only
     * the AdStatus.
     */
    class ResultConsumer(
        private val consumer: BooleanConsumer<AdStatus>
    ) : BooleanConsumer<Binding<DownloadRequest>> {
        override fun accept(t: Binding<DownloadRequest>) {
            consumer.accept(t.kind)
        }
    }

    companion object FACTORY {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 219)

        @JvmStatic
        fun create(
            adId: String,
            fromCache: Boolean = true,
            callback: BooleanConsumer<AdStatus>
        ): AdDislikeListener {
            // For example, create("id", callback) gives DialogConfig("id", true, false, true): the
            // overlay is shown, the hasAd check is skipped and the close button does not dismiss.
            val args = DialogConfig(
                adId, fromCache,
                false, fromCache
            )
            val consumer = ResultConsumer(callback)
            return create(args, consumer)
        }

        @JvmStatic
        fun create(
            args: DialogConfig,
            callback: BooleanConsumer<Binding<DownloadRequest>>
        ): AdDislikeListener {
            // The config and callback are plain fields set right after construction, so they must
            // be set before the fragment is shown.
            val fragment = AdDislikeListener()
            fragment.args = args
            fragment.dislikeCallback = callback
            return fragment
        }

        private fun configureRequest(
            fragment: AdDislikeListener,
            request: DownloadRequest
        ) {
            // The request's config is always replaced. A header is added only when both parts are
            // non-empty: headerName "X" with headerValue "" adds nothing.
            request.config = WidgetCardHolder()
            val headerName = fragment.args.headerName
            val headerValue = fragment.args.headerValue
            if (!headerName.isNullOrEmpty() && !headerValue.isNullOrEmpty()) {
                request.addHeader(
                    headerName,
                    headerValue
                )
            }
        }

        private fun onCloseClick(fragment: AdDislikeListener, v: View?) {
            AppLog.logWarning(
                StringDecoder.decode(byteArrayOf(), 129),
                StringDecoder.decode(byteArrayOf(), 248)
            )
            // When autoClose is false, a click only logs and the dialog stays open.
            if (fragment.args.autoClose) {
                fragment.setResultCode(-2)
                fragment.dismissAllowingStateLoss()
            }
        }

        private fun onAdResult(
            fragment: AdDislikeListener,
            result: Binding<DownloadRequest>
        ) {
            AppLog.logWarning(
                Base64Decryptor.decrypt(byteArrayOf(), 125),
                AppConstants.KeyTable.logTag + StringDecoder.decode(byteArrayOf(), 106) + result
            )
            val activity = fragment.activity
            // If the host activity is finishing or destroyed, the result is not forwarded and the
            // dialog just closes, though onDismiss can still send DISMISSED. A null activity
            // passes this check and the result is forwarded.
            if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                fragment.dismissAllowingStateLoss()
                return
            }
            // The status is forwarded before the switch, so the caller sees CLOSED or ERROR first.
            // Clearing the callback afterwards keeps onDismiss from adding DISMISSED.
            fragment.dislikeCallback?.accept(result)
            val kind = result.kind
            when (kind) {
                AdStatus.CLOSED, AdStatus.ERROR -> {
                    fragment.dislikeCallback = null
                    fragment.dismissAllowingStateLoss()
                }
                AdStatus.SHOWN -> {
                    // Marks an Activatable host as inactive once the ad is on screen.
                    if (activity is Activatable) {
                        (activity as Activatable).isActive = false
                    }
                }
                AdStatus.LOADED -> {
                    // LOADED hides the overlay, sets handled (which changes the string onDismiss
                    // sends) and turns on the close button.
                    fragment.binding.overlay.visibility = View.GONE
                    fragment.args.handled = true
                    fragment.setupCloseButton()
                }
                else -> {}
            }
        }
    }
}
