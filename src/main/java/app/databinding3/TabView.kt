/*
 * Displays one tab as an icon above or beside a title, using a layout inflated into this
 * FrameLayout. setTabData fills the layout from a TabItem2. A TabItem stored beforehand through
 * setTabConfig restyles the text, so it must be set first for that styling to apply. Views looked
 * up by id are kept in a shared map until it is cleared.
 */
package app.databinding3

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import app.binder.model.TabItem
import app.binder.model.TabItem2
import app.binder.tab.TabViewHolder
import app.data.binding.SdkManager
import app.strings.codec.base64.Base64Decryptor
import app.ui.databinding2.IconTextBinding
import app.ui.util.createStateDrawable
import app.ui.util.reportEvent
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), TabViewHolder {

    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    private val binding: IconTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ss5, this, true)
    /**
     * Stays null until setTabConfig runs; while null, setTabData skips all text styling.
     */
    private var tabConfig: TabItem? = null
    // View缓存表
    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()


    override fun setTabData(tabItem: TabItem2) {
        binding.text.text = tabItem.title

        // If either value is zero, only the title (already set above) changes. An event is
        // reported and no icon is assigned.
        if (tabItem.tabIndex == 0 || tabItem.sortOrder == 0) {
            val payload = StringDecoder.decodeString(byteArrayOf(), 148) + "${tabItem.type}" + Base64Decryptor.decodeString(byteArrayOf(), 205) + "${tabItem.title}"
            reportEvent(payload)
            return
        }

        val normal = createStateDrawable(tabItem.tabIndex, tabItem.sortOrder)
        val selected = createStateDrawable(tabItem.tabIndex, tabItem.sortOrder)

        tabConfig?.let { config ->
            if (config.marginEnd != 0 || config.tabIndex != 0) {
                // Chooses the colour resource. With tracking enabled it reads marginEnd, otherwise
                // tabIndex; for example, tabIndex 7 is used when tracking is off.
                val colorRes = if (SdkManager.isTrackingEnabled()) config.marginEnd else config.tabIndex
                val colorStateList = ContextCompat.getColorStateList(context, colorRes)

                colorStateList?.let { colorList ->
                    val states = StateListDrawable()

                    val tinted = DrawableCompat.wrap(normal.mutate())
                    DrawableCompat.setTintList(tinted, colorList)
                    states.addState(intArrayOf(android.R.attr.state_pressed), tinted)
                    states.addState(intArrayOf(android.R.attr.state_checked), tinted)
                    states.addState(intArrayOf(android.R.attr.state_selected), tinted)

                    val default = DrawableCompat.wrap(normal.mutate())
                    DrawableCompat.setTintList(default, colorList)
                    states.addState(intArrayOf(), default)
                }

                // Only a positive weight replaces the text size; zero or negative values keep the
                // current size.
                config.weight.takeIf { it > 0 }?.let { binding.text.textSize = it }
                // The colour is applied only when marginEnd is non-zero, even if the list was
                // resolved from tabIndex.
                if (config.marginEnd != 0 && colorStateList != null) {
                    binding.text.setTextColor(colorStateList)
                }

                // A marginStart of 1 gives bold, 2 gives sans serif, and any other value gives the
                // default typeface.
                binding.text.typeface = when (config.marginStart) {
                    1 -> Typeface.DEFAULT_BOLD
                    2 -> Typeface.SANS_SERIF
                    else -> Typeface.DEFAULT
                }
            }
        }

        // Both drawables come from the same arguments; type 90100 only chooses which instance is
        // shown.
        if (tabItem.type == 90100) {
            binding.icon.setImageDrawable(selected)
        } else {
            binding.icon.setImageDrawable(normal)
        }
    }

    override fun getTabRootView(): View = this

    fun setTabConfig(tabConfig: TabItem) {
        this.tabConfig = tabConfig
    }

    // ============ View缓存管理 ============

    /**
     * 清理View缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 获取缓存的View
     */
    fun getCachedView(viewId: Int): View? {
        // Only found views are stored, so an id with no match is searched again on every call.
        return viewCache[viewId] ?: run {
            val view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
            view
        }
    }


}
