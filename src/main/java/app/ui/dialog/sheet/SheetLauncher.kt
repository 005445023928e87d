package app.ui.dialog.sheet

import androidx.fragment.app.FragmentManager
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.permission.flow.AdLoader as StateChecks
import app.feature.ui.dialog.sheet.AdDislikeListener
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import ads.manager.core.AdManager
import com.qds.h.StringDecoder

/**
 * Shows [AdDislikeListener] dialogs and forwards requests to [AdManager].
 */
object SheetLauncher {

    @JvmField
    val TAG: String = Base64Decryptor.decode(byteArrayOf(), 24)

    /**
     * Flag that is only stored here; read it with [isEnabled], change it with [setEnabled].
     */
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * Shows the dialog for [state], using [bottomSheet] for both dialog flags.
     * @param listener Receives the dialog's result.
     */
    fun showDownload(
        state: String,
        registry: FragmentManager,
        bottomSheet: Boolean = true,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ) {
        showDialog(AdDislikeListener.DialogConfig(state, bottomSheet, false, bottomSheet), registry, listener)
    }

    /**
     * Shows the dialog for [state] with both dialog flags given separately.
     * @param listener Receives the dialog's result.
     */
    fun showDownloadFull(
        state: String,
        registry: FragmentManager,
        bottomSheet: Boolean = true,
        cancelable: Boolean = true,
        listener: BooleanConsumer<Binding<DownloadRequest>>
    ) {
        showDialog(AdDislikeListener.DialogConfig(state, bottomSheet, false, cancelable), registry, listener)
    }

    /**
     * Shows the dialog for [state] and reports an [AdStatus].
     * @param continuation Receives the resulting status.
     */
    fun showStatus(
        state: String,
        registry: FragmentManager,
        bottomSheet: Boolean = true,
        continuation: BooleanConsumer<AdStatus>
    ) {
        showResult(AdDislikeListener.DialogConfig(state, bottomSheet, false, bottomSheet), registry, continuation)
    }

    /**
     * Asks [AdManager] whether it has an ad for [state].
     */
    fun hasPending(state: String): Boolean = AdManager.COMPANION.getInstance().hasAd(state)

    /**
     * Shows a dialog for [state] whose result is reported as an [AdStatus].
     */
    fun showResult(state: AdDislikeListener.DialogConfig, registry: FragmentManager, continuation: BooleanConsumer<AdStatus>) {
        AdDislikeListener.FACTORY
                .create(state, AdDislikeListener.ResultConsumer(continuation))
                .show(registry, Base64Decryptor.decode(byteArrayOf(), 146) + state.tag)
    }

    /**
     * Reports [AdStatus.SKIPPED] right away when [StateChecks.isOnline] holds, otherwise shows the dialog.
     */
    fun showStatusOnline(
        state: String,
        registry: FragmentManager,
        bottomSheet: Boolean = true,
        continuation: BooleanConsumer<AdStatus>
    ) {
        if (StateChecks.isOnline()) {
            continuation.accept(AdStatus.SKIPPED)
            return
        }
        showResult(AdDislikeListener.DialogConfig(state, bottomSheet, false, bottomSheet), registry, continuation)
    }

    /**
     * Passes [state] to [AdManager], with [continuation] when one is given.
     */
    fun loadOrShow(
        state: String,
        continuation: BooleanConsumer<Binding<DownloadRequest>>? = null
    ) {
        if (continuation != null) {
            AdManager.COMPANION.getInstance().loadAdRequest(state, continuation)
        } else {
            AdManager.COMPANION.getInstance().showAd(state)
        }
    }

    /**
     * Shows a dialog for [state] whose result goes straight to [continuation].
     */
    fun showDialog(state: AdDislikeListener.DialogConfig, registry: FragmentManager, continuation: BooleanConsumer<Binding<DownloadRequest>>) {
        AdDislikeListener.FACTORY.create(state, continuation).show(registry, StringDecoder.decodeString(byteArrayOf(), 28) + state.tag)
    }
}
