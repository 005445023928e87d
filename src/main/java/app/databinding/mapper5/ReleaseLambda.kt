/*
 * Wraps EventListener2.onFailure as a suspend callable taking one DownloadRequest.
 */
package app.databinding.mapper5

import app.ads.listener.EventListener2
import app.network.request.DownloadRequest

class ReleaseLambda(private val label: EventListener2) {
    suspend operator fun invoke(request: DownloadRequest) {
        label.onFailure(request)
    }
}
