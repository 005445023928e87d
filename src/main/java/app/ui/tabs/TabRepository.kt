/*
 * Builds the on-screen tab list from currentSource in two passes. The first pass keeps source
 * entries that are not hidden by the visibility flag and whose type appears in TabStore.tabMap. A
 * missing source or empty data only reports an event and yields an empty list. The second pass
 * routes each kept tab's tag to get a Fragment, drops any tab that fails, and caches the
 * survivors.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import app.binder.model.ListResponse
import app.binder.model.TabItem2
import app.binder.services.Services
import app.core.AppContext
import com.didi.drouter.api.DRouter as Router
import app.strings.codec.base64.Base64Decryptor
import app.ui.tab.store.TabStore
import app.ui.util.RefAssigner
import app.ui.util.logIfEnabled
import app.ui.util.reportEvent
import com.qds.h.StringDecoder
import kotlin.jvm.internal.Ref

object TabRepository {

    @JvmField
    var cachedTabs: List<TabItem2> = emptyList()
    @JvmField
    var currentSource: ListResponse? = null

    /**
     * 核心加载函数，结果写入缓存
     */
    fun loadTabs(): List<TabItem2> {
        val preFilter = mutableListOf<TabItem2>()

        // 前置验证 & 初步构造
        val source = currentSource
        if (source == null) {
            val value = StringDecoder.decodeString(byteArrayOf(), 46)
            this.reportEvent(value)
        } else {
            val skinList = source.data
            if (skinList.isNullOrEmpty()) {
                val msg = StringDecoder.decodeString(byteArrayOf(), 214)
                this.reportEvent(msg)
            } else {
                // 遍历数据源并构建
                skinList.forEach { item ->
                    // 跳过逻辑
                    val hide = (item.amount == 1 && isEnabled()) ||
                            (item.amount == 2 && !isEnabled())

                    if (hide) {
                        this.logIfEnabled("${StringDecoder.decodeString(byteArrayOf(), 41)}${item.type}")
                        return@forEach
                    }


                    // A type with no entry in tabMap is dropped without any log.
                    val tabItem = TabStore.tabMap[item.type]

                    tabItem?.let { preFilter.add(it) }
                }
            }
        }

        // 创建 Fragment 并安全处理异常
        val filtered = mutableListOf<TabItem2>()

        preFilter.forEach { tab ->
            val app = AppContext.getApplication()

            val fragment: Fragment? = try {
                val ref = Ref.ObjectRef<Fragment?>()
                // ref stays null unless the routing callback fills it, and a null result drops the
                // tab below.
                Router.build(tab.tag).start(app, RefAssigner(ref))
                ref.element
            } catch (e: Exception) {
                app.reportEvent("${StringDecoder.decodeString(byteArrayOf(), 122)}${e.message}")
                null
            }

            // 跳过 null fragment
            fragment ?: return@forEach


            // This writes onto the TabItem2 held in TabStore.tabMap, so PagerStateAdapter hands
            // out this same fragment first.
            tab.fragment = fragment
            filtered += tab

            this.logIfEnabled("${Base64Decryptor.decodeString(byteArrayOf(), 207)}$tab")
        }

        // 写入缓存
        cachedTabs = filtered
        return filtered
    }

    // 未取到服务时默认为 true
    fun isEnabled(): Boolean {
        // The flag is read again for every source entry, and the first read triggers the service
        // lookup.
        return Services.serviceLazy.value?.isVisible ?: true
    }
}
