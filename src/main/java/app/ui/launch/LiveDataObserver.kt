package app.ui.launch

import androidx.lifecycle.MutableLiveData
import app.ads.listener.AdEventLogger
import app.network.request.DownloadRequest

/** Ends the launch's ad step (LaunchController.liveSessionFor): the ad's end or its failure sets [data] true. */
class LiveDataObserver(private val data: MutableLiveData<Boolean>) : AdEventLogger() {
    override fun onRetry(request: DownloadRequest) {
        data.value = true
    }

    override fun onFailure(request: DownloadRequest) {
        data.value = true
    }
}
