/*
 * Wraps EventListener2.onRetry as a suspend callable taking one DownloadRequest.
 */
package app.databinding.mapper5

import app.ads.listener.EventListener2
import app.network.request.DownloadRequest

class ResolveLambda(private val label: EventListener2) {
    suspend operator fun invoke(request: DownloadRequest) {
        label.onRetry(request)
    }
}
