/*
 * Shows a horizontal, scrolling strip of weather entries and hosts one extra view in its
 * container. setDays puts the summary's entries into the adapter, finds the entry dated today,
 * refreshes the list and scrolls to that entry. Each DayViewHolder reads that index from the strip
 * when it binds. Today's item gets bold text and a fixed label, and every other item gets regular
 * text and its own date.
 */
package com.veldedex.weather.days

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter as AdapterRegistry
import app.binding.callback.BaseViewHolder
import app.common.ui.adapter.holder.BaseViewHolder2
import app.binding.callback.base.ItemBinderBase
import app.strings.codec.base64.Base64Decryptor
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherSummary
import app.weather.model2.WeatherTimeUtils
import app.ui.base.LaunchHost
import app.weather.ui.main.view.binding.DayItemBinding
import app.weather.ui.main.view.binding.DayStripBinding
import app.weather.icons.setWeatherIconLogged
import app.event.toast.ViewUtil as ViewUtils
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import common.view.text.TextColorHelper
import java.util.Date
import kotlin.jvm.JvmOverloads

class DayStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: DayStripBinding
    /**
     * Lazy, so the adapter is created on first use in setupRecycler, which runs inside init after
     * binding is set. Every WeatherInfo item goes through DayAdapter.
     */
    private val adapter by lazy {
        AdapterRegistry().apply { register(WeatherInfo::class.java, DayAdapter(R.layout.mxy, this@DayStripView)) }
    }

    /**
     * Shared with DayViewHolder.bind, which compares it to each item's layout position.
     */
    private var todayIndex = 0

    init {
        val inflater = context.getSystemService(StringDecoder.decodeString(
            byteArrayOf(), 222
        )) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.dlq, this, true)

        setupRecycler()
    }

    private fun setupRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
    }

    // Position of the first entry dated today, or 0 when there is none.
    private fun findTodayIndex(list: List<WeatherInfo>): Int {
        // Returns the first match, so duplicate dates resolve to the earliest one. Entries are
        // read with !!, so a null observedAt before the match throws.
        list.forEachIndexed { index, info ->
            if (
                WeatherTimeUtils.formatDate(Date(System.currentTimeMillis()), StringDecoder.decodeString( byteArrayOf(
                    ),100)).toInt() ==
                (WeatherTimeUtils.dateAsNumber(info.observedAt!!))
            ) return index
        }
        return 0
    }

    fun setDays(summary: WeatherSummary, info: WeatherInfo?) {
        // The cast needs the summary to hold a mutable list. Any other list type fails here with a
        // ClassCastException.
        val items = summary.items as MutableList<WeatherInfo>
        adapter.items = items

        // Set before notifyDataSetChanged so the rebinding holders see the new today position.
        todayIndex = findTodayIndex(items)
        adapter.notifyDataSetChanged()

        // Lands on the first item when no entry matches today, because the index is then 0.
        binding.recycler.scrollToPosition(todayIndex)
    }

    fun attachDayItem(host: LaunchHost) {
        // A view that already has a parent cannot be added again, so it is detached first.
        ViewUtils.removeFromParent(host.view)
        binding.container.addView(host.view)
    }

    class DayAdapter(layout: Int, val dayStripView: DayStripView) :
        ItemBinderBase<WeatherInfo>(layout) {

        override fun createViewHolder(view: View): BaseViewHolder2<WeatherInfo> =
            DayViewHolder(view, dayStripView)

        /**
         * Holds the strip so bind can read its private todayIndex.
         */
        class DayViewHolder(view: View, val dayStripView: DayStripView) : BaseViewHolder<WeatherInfo>(view) {
            override fun bind(item: Any) {
                val itemBinding = this.itemBinding as DayItemBinding
                item as WeatherInfo
                if (dayStripView.todayIndex == layoutPosition) {
                    TextColorHelper.setColor(itemBinding.container, 0)
                    itemBinding.tempText.setTypeface(Typeface.DEFAULT_BOLD)
                    itemBinding.dateText.setTypeface(Typeface.DEFAULT_BOLD)
                    itemBinding.dateText.text = Base64Decryptor.decodeString(byteArrayOf( ), 214)
                } else {
                    // Holders are reused, so the regular typefaces are set again to clear bold
                    // left from a today binding.
                    itemBinding.dateText.setTypeface(Typeface.DEFAULT)
                    itemBinding.tempText.setTypeface(Typeface.DEFAULT)
                    TextColorHelper.setColor(itemBinding.container, 0)
                    // With no date, the date text keeps whatever it showed before.
                    item.observedAt?.let {
                        itemBinding.dateText.text = WeatherTimeUtils.dateNumberText(it)
                    }
                }
                itemBinding.icon.setWeatherIconLogged(item)
                itemBinding.tempText.text = "" + item.temperature
            }
        }
    }
}
