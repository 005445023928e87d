/*
 * Turns a download-request binding's status into an ad action and reports it, with this
 * dispatcher's tag and the request, to the supplied callback. A null binding, a null status or an
 * unmapped status produces no callback.
 */
package ad.dispatch

import app.state.BooleanConsumer
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest

class ViewStateDispatcher(
    private val tag: String,
    private val callback: (String, AdAction, DownloadRequest) -> Unit
) : BooleanConsumer<Binding<DownloadRequest>> {

    override fun accept(value: Binding<DownloadRequest>?) {
        val binding = value ?: return
        val status: AdStatus = binding.kind ?: return
        // Statuses without a matching report are ignored.
        val reporter: AdAction = when (status) {
            AdStatus.PENDING -> AdAction.FAILED
            AdStatus.STARTED -> AdAction.OPENED
            AdStatus.PROGRESS -> AdAction.CLICK
            AdStatus.PAUSED -> AdAction.IMPRESSION
            AdStatus.COMPLETED -> AdAction.DISMISSED
            AdStatus.FAILED -> AdAction.ERROR
            AdStatus.INSTALLED -> AdAction.SHOW
            else -> return
        }
        // For example, a binding whose kind is STARTED calls callback(tag, OPENED, request).
        callback.invoke(tag, reporter, binding.value)
    }
}
