package app.sync.api

import androidx.lifecycle.LiveData
import app.config.remote.AppConfig2
import app.state.TaggedValue

/** Where the launch steps read the remote config: the current app config and the status of its sync. */
class SyncRepository private constructor() {

    val viewModels: AppViewModels get() = AppViewModels.getInstance()

    val statusData: LiveData<TaggedValue<*>> get() = viewModels.statusData

    fun currentConfig(): AppConfig2? = viewModels.configResponse.value?.body

    companion object {
        private val lazyInstance = lazy { SyncRepository() }

        val instance: SyncRepository @JvmName("instance") get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): SyncRepository = lazyInstance.value
    }
}
