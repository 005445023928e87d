package app.sync.api

import androidx.lifecycle.MutableLiveData
import ad.config.model.AdController
import app.config.remote.AppConfig2
import app.network.model.ApiResponse

/** The remote config's latest answers, held for the app's lifetime: app config, ad config and the sync status. */
class AppViewModels private constructor() {

    val configResponse = MutableLiveData<ApiResponse<AppConfig2>>()

    val userListData = MutableLiveData<ApiResponse<AdController>>()

    val statusData = MutableLiveData<ApiResponse<*>>()

    val userList: ApiResponse<AdController>? get() = userListData.value

    companion object {
        private val lazyInstance = lazy { AppViewModels() }

        @JvmStatic
        fun getInstance(): AppViewModels = lazyInstance.value
    }
}
