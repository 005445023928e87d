package app.sync.api

import androidx.lifecycle.MutableLiveData
import app.config.remote.AppConfig2
import app.network.model.ApiResponse
import app.state.TaggedValue

/** The remote config's latest answers, held for the app's lifetime: app config, ad config and the sync status. */
class AppViewModels private constructor() {

    val configResponse = MutableLiveData<ApiResponse<AppConfig2>>()

    val userListData = MutableLiveData<ApiResponse<*>>()

    val statusData = MutableLiveData<TaggedValue<*>>()

    val userList: ApiResponse<*>? get() = userListData.value

    companion object {
        private val lazyInstance = lazy { AppViewModels() }

        @JvmStatic
        fun getInstance(): AppViewModels = lazyInstance.value
    }
}
