/*
 * Hosts content under a toolbar. `preInit` inflates the data-bound layout, makes the window layout
 * transparent and wires the toolbar's navigation icon to the back action. `getContainerId` gives
 * the host the container view's id for placing content. Both `setTitle` overloads copy the title
 * onto the toolbar. `binding` is assigned only in `preInit`, so the other members that read it
 * need `preInit` to have run first.
 */
package com.base.toolbar

import androidx.databinding.DataBindingUtil
import com.garberex.host.HostActivity
import app.common.view.binding.AdPlugin
import app.fragment.navigation.WindowUiHelper
import com.veldedex.weather.R

/**
 * 继承自 HostActivity 的公共 ToolbarActivity
 */
class ToolbarActivity : HostActivity() {
    private lateinit var binding: AdPlugin

    /**
     * Memo of views by id, filled lazily by `findCachedView`; entries stay until `clearViewCache`
     * empties it.
     */
    val viewCache8: kotlin.collections.MutableMap<kotlin.Int, android.view.View> = kotlin.collections.mutableMapOf()

    private fun onBackClick(activity: ToolbarActivity, view: android.view.View) {
        activity.onBackPressed()
    }

    
    override fun clearViewCache() {
        viewCache8.clear()
    }
    
    override fun findCachedView(id: Int): android.view.View? {
        // A null lookup is not stored, so a missing view is searched for again on the next call.
        return viewCache8[id] ?: findViewById<android.view.View>(id)?.also { viewCache8[id] = it }
    }

    override fun preInit(savedInstanceState: android.os.Bundle?) {
        // 使用 DataBinding 初始化布局
        binding = DataBindingUtil.setContentView(this, R.layout.mdf)
        
        val window = window
        WindowUiHelper.applyTransparentLayout(window)
        
        // 设置 Toolbar
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { view: android.view.View -> onBackClick(this@ToolbarActivity, view) }
    }

    /**
     * 返回内容容器 ID
     */
    override fun getContainerId(): Int {
        return binding.container.id
    }

    /**
     * 更新标题
     */
    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarLayout.toolbar.setTitle(titleId)
    }
    
    /**
     * 更新标题
     */
    override fun setTitle(title: kotlin.CharSequence?) {
        super.setTitle(title)
        binding.toolbarLayout.toolbar.setTitle(title)
    }
}
