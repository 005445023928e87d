/*
 * A singleton wrapper around one lazily created CpuAdLoader. loadConfig fetches ads and reports
 * the result to NotifyHelper with flag 2, while loadItem forwards the keyword and count without
 * any notification.
 */
package app.config2

import ads.cpu.feed.Section
import ads.cpu.loader.CpuAdLoader
import app.lifecycle.dispatch.NotifyHelper
import app.state.TaggedValue
import com.qds.h.StringDecoder

class ConfigFacade private constructor() {
    /**
     * Created on first use and shared by both methods for the life of the singleton.
     */
    private val impl: CpuAdLoader by lazy { CpuAdLoader() }

    suspend fun loadConfig(): TaggedValue<Section> {
        val result = impl.fetchCpuAds()
        NotifyHelper.INSTANCE.showNotification(2, result.isDefaultId())
        return result
    }

    suspend fun loadItem(itemId: String, count: Int): TaggedValue<Section> {
        return impl.fetchCpuAdsByKeyword(itemId, count)
    }

    companion object {
        private val instanceLazy: kotlin.Lazy<ConfigFacade> = kotlin.lazy<ConfigFacade> { ConfigFacade() }
        @JvmField
        val tag: String = StringDecoder.decodeString(byteArrayOf(), 237)

        private fun resolveInstance(): ConfigFacade {
            return instanceLazy.value
        }

        @JvmStatic
        fun getInstance(): ConfigFacade {
            return resolveInstance()
        }
    }
}
