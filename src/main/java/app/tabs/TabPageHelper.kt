/*
 * Provides stateless helpers for a tab bar. They read up to four tab configs from the remote
 * config snapshot, turn a config into an Observable of Fragment, fill in and prune FragmentTab
 * lists, and keep TabLayout custom views and local broadcasts in step with tab state.
 * createMissingFragments sets FragmentTab.fragment, and filterTabs drops any tab whose fragment is
 * still null, so calling filterTabs before fragments are created removes every unbuilt tab. The
 * helpers match a tab type to a TabLayout position by its index in the FragmentTab list they are
 * given.
 */
package app.tabs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.qds.h.StringDecoder
import ad.config.model.SdkConfig
import app.config.remote.RemoteConfig
import app.data.binding.SdkManager
import app.fragment.loader.FragmentLoader
import app.fragment.loader.FragmentNavigator
import app.logging.facade.LogFacade
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.tab.base.FragmentTab
import app.tabs.widget.TabCustomView
import app.ui.base2.BaseActivity
import io.reactivex.rxjava3.core.Observable

object TabPageHelper {
    @JvmField
    val TAG = StringDecoder.decodeString(byteArrayOf(), 65)

    /**
     * 从配置中获取指定类型的 tab 配置
     */
    fun getTabConfig(type: String) = findTabConfig(loadTabConfigs(), type)

    /**
     * 加载 tab 配置列表
     */
    fun loadTabConfigs(): MutableList<SdkConfig.TabConfig?> {
        // The list always has exactly four entries, in tab1 to tab4 order. A slot is null when the
        // snapshot, its sdkConfig or that tab is absent, so positions are kept and callers must
        // handle nulls.
        val tabConfigs = mutableListOf<SdkConfig.TabConfig?>()

        tabConfigs.add(RemoteConfig.snapshot?.sdkConfig?.tab1)
        tabConfigs.add(RemoteConfig.snapshot?.sdkConfig?.tab2)
        tabConfigs.add(RemoteConfig.snapshot?.sdkConfig?.tab3)
        tabConfigs.add(RemoteConfig.snapshot?.sdkConfig?.tab4)

        return tabConfigs
    }

    /**
     * 查找指定 type 的 tabConfig 配置
     */
    fun findTabConfig(tabConfigs: MutableList<SdkConfig.TabConfig?>, type: String) =
        tabConfigs.firstOrNull { it?.type == type }

    /**
     * 查找指定类型的 Tab
     */
    private fun findTabByType(tabs: List<FragmentTab>, type: Int) =
        tabs.firstOrNull { it.type == type }

    /**
     * 查找指定类型的 Tab 索引
     */
    private fun indexOfType(tabs: List<FragmentTab>, type: Int) =
        tabs.indexOfFirst { it.type == type }

    /**
     * 过滤掉无效的tab项
     */
    fun filterTabs(tabIt: List<FragmentTab>): MutableList<FragmentTab> {
        // The removals below happen on this copy, so the caller's list is not changed.
        val tabs = tabIt.toMutableList() // 创建一个可变的 List 副本

        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list inside a for-each loop would throw.
        tabs.iterator().let {
            while (it.hasNext()) {
                val tab = it.next()
                // 如果 tab.isSelectable 为 false，或者 tab.fragment 为 null，则移除该 tab
                if (!tab.isSelectable || tab.fragment == null) {
                    it.remove()  // 安全删除
                }
            }
        }

        return tabs
    }

    /**
     * 根据 tab 配置创建 Fragment 的 Observable
     */
    fun createFragmentObservable(
        activity: FragmentActivity,
        tabConfig: SdkConfig.TabConfig,
        shouldCacheFragments: Boolean = true,
    ): Observable<Fragment> {
        val type = tabConfig.type

        // An unmatched type yields an error Observable instead of throwing, so every failure
        // reaches the subscriber's onError.
        return when (type) {
            StringDecoder.decodeString(byteArrayOf(), 215) -> {
                // 创建片段加载器的Observable
                if (!SdkManager.isTrackingEnabled()) {
                    // The loader is built only while SdkManager reports tracking disabled, and it
                    // is always created with primary = false.
                    FragmentLoader(
                        tabConfig,
                        activity,
                        shouldCacheFragments,
                        primary = false
                    ).loadFragment()
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decodeString(byteArrayOf(), 166)))
                }
            }
            StringDecoder.decodeString(byteArrayOf(), 160) -> {
                // 创建片段导航器的Observable
                if (activity is BaseActivity) {
                    // The navigator needs a BaseActivity, so other FragmentActivity subclasses get
                    // an error Observable.
                    FragmentNavigator(activity, tabConfig).observeFragment()
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decodeString(byteArrayOf(), 87)))
                }
            }
            else -> {
                Observable.error(IllegalStateException(Base64Decryptor.decodeString(byteArrayOf(), 43)))
            }
        }
    }

    /**
     * 设置标签选中状态
     */
    fun highlightTab(tabLayout: TabLayout, tabs: List<FragmentTab>, type: Int, isSelected: Boolean) {
        // When the type is not in the list, the call only logs and does nothing else.
        val tab = findLayoutTab(tabLayout, tabs, type)
        if (tab == null) {
            LogFacade.debug(StringDecoder.decodeString(byteArrayOf(), 179), StringDecoder.decodeString(byteArrayOf(), 107) + type)
            return
        }

        val customView = tab.customView
        // Custom views of any other class are left unchanged.
        if (customView is TabCustomView) {
            customView.setHighlighted(isSelected)
        }
    }

    /**
     * 设置标签的自定义 view 选中项
     */
    fun setCustomViewIndex(tabLayout: TabLayout, tabs: List<FragmentTab>, type: Int, index: Int) {
        // The lookup and guard work as in highlightTab, but this call forwards an index instead of
        // a highlight flag.
        val tab = findLayoutTab(tabLayout, tabs, type)
        if (tab == null) {
            LogFacade.debug(StringDecoder.decodeString(byteArrayOf(), 125), StringDecoder.decodeString(byteArrayOf(), 29) + type)
            return
        }

        val customView = tab.customView
        if (customView is TabCustomView) {
            customView.setSelectedIndex(index)
        }
    }

    /**
     * 查询布局中的标签
     */
    fun findLayoutTab(tabLayout: TabLayout, tabs: List<FragmentTab>, type: Int): TabLayout.Tab? {
        // The list index is used directly as the layout position. For example, with tabs of types
        // [3, 5, 7] and type 5, the index is 1, so the result is getTabAt(1).
        val index = indexOfType(tabs, type)
        if (index < 0) {
            LogFacade.debug(Base64Decryptor.decodeString(byteArrayOf(), 139), Base64Decryptor.decodeString(byteArrayOf(), 161) + type)
            return null
        }

        // TabLayout returns null when the index is beyond its tab count.
        return tabLayout.getTabAt(index)
    }

    /**
     * 发送标签选中事件
     */
    fun sendTabSelectedBroadcast(context: Context, type: Int, isSelected: Boolean) {
        // The debug line is made from a decoded prefix with the type appended, followed by the
        // selection flag.
        val tag = StringDecoder.decodeString(byteArrayOf(), 189)
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 177, builder, type)
        LogFacade.debug(tag, builder.append(Base64Decryptor.decodeString(byteArrayOf(), 239)).append(isSelected).toString())
        val intent =
            Intent(StringDecoder.decodeString(byteArrayOf(), 0))
        intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 205), type)
        intent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 255), isSelected)
        // LocalBroadcastManager delivers only to receivers registered with it inside this app
        // process.
        LocalBroadcastManager.getInstance(context).let {
            it.sendBroadcast(intent)
        }
    }

    /**
     * 发送标签选择索引事件
     */
    fun sendTabIndexBroadcast(context: Context, type: Int, index: Int) {
        // This mirrors sendTabSelectedBroadcast, but the second extra is the index.
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 129)
        val builder = StringBuilder()
        TextBuilder.appendDecoded(byteArrayOf(), 73, builder, type)
        LogFacade.debug(tag, builder.append(StringDecoder.decodeString(byteArrayOf(), 113)).append(index).toString())
        val intent = Intent(Base64Decryptor.decodeString(byteArrayOf(), 37))
        intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 195), type)
        intent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 142), index)
        LocalBroadcastManager.getInstance(context).let {
            it.sendBroadcast(intent)
        }
    }

    /**
     * 创建片段实例
     */
    fun createMissingFragments(tabs: List<FragmentTab>) {
        LogFacade.debug(StringDecoder.decodeString(byteArrayOf(), 80), Base64Decryptor.decodeString(byteArrayOf(), 170))
        // Tabs that are not selectable are logged and skipped, so their fragment field stays as it
        // was.
        for (tab in tabs) {
            if (!tab.isSelectable) {
                LogFacade.debug(StringDecoder.decodeString(byteArrayOf(), 230), Base64Decryptor.decodeString(byteArrayOf(), 19) + tab.label + Base64Decryptor.decodeString(byteArrayOf(), 109))
                continue
            }

            // 已有 Fragment，跳过创建
            if (tab.fragment != null) continue

            // 创建片段
            val fragment = try {
                // A direct createFragment result takes priority. Otherwise the stream's first item
                // is used, which blocks the calling thread until it emits.
                tab.createFragment() ?: tab.createFragmentStream()?.blockingFirst()
            } catch (e: Throwable) {
                // Any error, including blockingFirst failing on an empty stream, leaves the
                // fragment null. filterTabs will then drop that tab.
                e.printStackTrace()
                null
            }

            // 将创建的 Fragment 设置回 tab
            tab.fragment = fragment
        }
        LogFacade.debug(StringDecoder.decodeString(byteArrayOf(), 170), Base64Decryptor.decodeString(byteArrayOf(), 76))
    }
}
