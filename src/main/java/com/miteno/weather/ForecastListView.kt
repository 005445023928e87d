/*
 * Shows a horizontally scrolling row of daily forecast cards, plus a container that can host one
 * external card view. Construction inflates the list layout into this view and then wires the
 * RecyclerView to a lazily created adapter. setData hands the daily entries to that adapter, and
 * its convert step fills one card per entry. The first card's title and weather text are bold, and
 * every later card uses the default typeface.
 */
package com.miteno.weather

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.strings.codec.base64.Base64Decryptor
import app.ui.binding.list.adapter.BaseChartAdapter
import app.weather.ui.main.forecast.databinding.ForecastCardBinding
import app.weather.ui.main.forecast.databinding.ForecastListBinding
import app.event.toast.ViewUtil as ViewUtils
import app.weather.icons.setWeatherIconLogged
import app.ui.base.LaunchHost as ForecastBase
import app.weather.model2.WeatherForecast
import app.weather.model2.WeatherInfo
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import common.view.text.TextColorHelper

/**
 * 天气预报列表
 * 第一天加粗，其他不加粗
 */
 class ForecastListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ForecastListBinding
    /**
     * Lazy creation means the adapter is built on first access, which happens inside
     * setupRecyclerView during init.
     */
    private val adapter: ForecastAdapter by lazy { ForecastAdapter(R.layout.wwr) }

    init {
        // Inflating with attachToRoot true makes the layout a child of this RelativeLayout;
        // setupRecyclerView has to run after this because it reads binding.
        binding = DataBindingUtil.inflate(
            context.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 78)) as LayoutInflater,
            R.layout.f7i, this, true
        )
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    fun addCard(card : ForecastBase) {
        // Android's addView throws if the child already has a parent, so the card is detached
        // first; calling addCard again with the same card moves it instead of failing.
        ViewUtils.removeFromParent(card.view)
        binding.cardContainer.addView(card.view)
    }

    fun setData(data: WeatherForecast) {
        this.adapter.setItems(data.daily as MutableList<WeatherInfo>)
    }

    /**
     * 天气预报适配器
     */
     class ForecastAdapter(layoutResId: Int) : 
        BaseChartAdapter<WeatherInfo, BaseDataBindingHolder<ForecastCardBinding>>(layoutResId) {

        override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ForecastCardBinding> {
            return BaseDataBindingHolder(view)
        }

        override fun convert(holder: BaseDataBindingHolder<ForecastCardBinding>, item: WeatherInfo) {
            // Without a data binding the item is skipped, and the reused card keeps whatever it
            // showed before.
            val binding = holder.dataBinding ?: return
            
            // 设置第一天加粗
            if (holder.adapterPosition == 0) {
                TextColorHelper.setVisibility(binding.headerRow, View.VISIBLE)
                binding.titleText.typeface = android.graphics.Typeface.DEFAULT_BOLD
                binding.weatherText.typeface = android.graphics.Typeface.DEFAULT_BOLD
            } else {
                // Recycled holders that once showed position 0 would stay bold, so the default
                // typeface is set again here.
                binding.titleText.typeface = android.graphics.Typeface.DEFAULT
                binding.weatherText.typeface = android.graphics.Typeface.DEFAULT
                TextColorHelper.setVisibility(binding.headerRow, View.VISIBLE)
            }
            
            binding.dateText.text = item.dayName
            binding.titleText.text = item.weatherCode
            binding.weatherText.text = item.weatherText
            // Low and high temperatures are joined by a decoded separator, so low 12 and high 20
            // render as 12, the separator, then 20.
            binding.detailText.text = "${item.tempLow}${StringDecoder.decodeString(byteArrayOf(), 138)}${item.tempHigh}"
            
            // 设置天气图标
            binding.iconView.setWeatherIconLogged(item)
        }
    }
}
