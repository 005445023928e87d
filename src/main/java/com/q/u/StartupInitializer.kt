/*
 * Runs app setup when the app comes to the foreground with its flag set: prepares ActionType,
 * enables a module by a decoded key, runs each ApplicationInitializer DRouter finds, then builds
 * the tab table. Tab entries are logged, filtered by the excluded-types config and saved in
 * TabStore; later calls reuse the saved list. A decoded string is then parsed with Gson into
 * TabRepository.currentSource.
 */
package com.q.u

import android.app.Application
import android.content.Context
import app.binder.core.action.ActionType
import app.binder.core.module.ModuleLoader
import com.didi.drouter.api.DRouter
import app.binding.core2.ApplicationInitializer
import app.init.startup.StartupTask
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import app.config.ConfigKeys
import app.config.ConfigRegistry
import app.databinding.mapper.layout.BindingEntry as TabEntry
import app.binder.model.ListResponse
import app.binder.model.TabItem2
import app.ui.tabs.TabRepository
import app.ui.tab.store.TabStore
import app.ui.util.getResourceName
import app.ui.util.logIfEnabled
import com.google.gson.GsonBuilder
import com.qds.h.StringDecoder

class StartupInitializer : StartupTask{
    override fun getPriority() =1
    override fun onAttach(application: Application, context: Context, b: Boolean) {

    }
    override fun onTerminate(application: Application) {

    }
    override fun onCreate(application: Application) {

    }
    override fun onTrimMemory(application: Application, level: Int) {

    }

    /**
     * Does nothing when flag is false; otherwise the steps below run in this order.
     */
    override fun onForeground(application: Application, flag: Boolean) {
        //判断开关
        if (!flag) return
        ActionType.setup(application)
        ModuleLoader.setEnabled(StringDecoder.decodeString(byteArrayOf(), 253), true)
        //注入
        val inits =
            DRouter.build(ApplicationInitializer::class.java).getAllService()
        // Initializers run in the order DRouter returns them; an exception from one stops the rest
        // and the tab loading below.
        for (item in inits) {
            item.initialize(application)
        }
        //加载配置
        // 1. 加载当前支持的界面资源
        val list: List<TabEntry>
        // The tab table is built only while tabMap is empty; on later calls the list saved last
        // time is kept.
        if (TabStore.tabMap.isEmpty()) {
            list = DRouter.build(TabEntry::class.java).getAllService()
            // 配置中屏蔽的类型
            val excludedTypes = ConfigRegistry.get(ConfigKeys.EXCLUDED_TYPES) as List<*>? ?: emptyList<Any>()
            // The cast lets iterator.remove() drop excluded entries from list itself, which is
            // later saved as TabStore.tabList.
            val iterator = (list as ArrayList<TabEntry>).iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val type = entry.type
                val name = entry.name
                val iconRes = entry.id
                val selectedIconRes = entry.count
                val builder = StringBuilder()
                StringBuilderHelper.appendDecodedInt(byteArrayOf(), 49, builder, type)
                StringBuilderHelper.appendDecodedString(byteArrayOf(), 189, builder, name)
                // Every entry is logged, excluded or not, with its type, name and the resource
                // names of both icon ids.
                TabStore.logIfEnabled(
                    builder.append(Base64Decryptor.getValue(byteArrayOf(), 40)).append(getResourceName(iconRes))
                        .append(Base64Decryptor.getValue(byteArrayOf(), 92)).append(getResourceName(selectedIconRes))
                        .toString()
                )
                // 剔除被屏蔽的类型
                if (excludedTypes.contains(type)) {
                    iterator.remove()
                    val builder1 = StringBuilder()
                    StringBuilderHelper.appendDecodedInt(byteArrayOf(), 174, builder1, type)
                    StringBuilderHelper.appendDecodedText(byteArrayOf(), 189, builder1, name)
                    TabStore.logIfEnabled(
                        builder1.append(Base64Decryptor.getValue(byteArrayOf(), 133)).append(getResourceName(iconRes))
                            .append(Base64Decryptor.getValue(byteArrayOf(), 207)).append(getResourceName(selectedIconRes))
                            .toString()
                    )
                    // Skips the put, so excluded types never reach tabMap.
                    continue
                }
                // Keyed by type: when two entries share a type, the later replaces the earlier
                // here while both stay in list.
                TabStore.tabMap.put(
                    entry.type,
                    TabItem2(type, iconRes, selectedIconRes, name, entry.tag, entry.label)
                )
            }
        } else {
            list = TabStore.tabList
        }
        TabStore.tabList = list
        var data = Base64Decryptor.getValue(byteArrayOf(), 40)

        var tabResponse: ListResponse? = null
        try {
            val gson = GsonBuilder().create()
            tabResponse = gson.fromJson<ListResponse>(data, ListResponse::class.java)
        } catch (e: Exception) {
            // On a parse failure tabResponse stays null, so currentSource is set to null.
            e.printStackTrace()
        }
        TabRepository.currentSource = tabResponse
    }

}
