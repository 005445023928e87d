package ad.dispatch

import app.state.BooleanConsumer
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest

class ViewStateDispatcher(
    private val tag: String,
    private val callback: (String, AdReporter, DownloadRequest?) -> Unit
) : BooleanConsumer<Binding<DownloadRequest?>?> {

    override fun accept(value: Binding<DownloadRequest?>?) {
        val binding = value ?: return
        val status: AdStatus = binding.kind ?: return
        // Statuses without a matching report are ignored.
        val reporter: AdReporter = when (status) {
            AdStatus.PENDING -> AdReporter.PENDING
            AdStatus.STARTED -> AdReporter.STARTED
            AdStatus.PROGRESS -> AdReporter.PROGRESS
            AdStatus.PAUSED -> AdReporter.PAUSED
            AdStatus.COMPLETED -> AdReporter.COMPLETED
            AdStatus.FAILED -> AdReporter.FAILED
            AdStatus.INSTALLED -> AdReporter.INSTALLED
            else -> return
        }
        callback.invoke(tag, reporter, binding.valueCopy)
    }
}
