/*
 * Binds saved places into list rows that show a title, a weather icon and a temperature range. The
 * adapter only inflates the row layout and wraps it in an inner view holder, which does all the
 * binding. A place with a non-empty name takes its title from its label or name. Two cached-data
 * streams keyed by its area code, each observed on the main thread, then fill in the icon and the
 * range. A place with an empty name gets a fixed title and a padded fixed icon, and its details
 * view is hidden.
 */
package app.list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewmodel.ActionItem as BindingViewBinder
import app.data.cache.ContentRepository
import app.log2.Log2
import app.permission.flow.throttleClicks
import app.strings.codec.base64.Base64Decryptor
import app.ui.binding3.ItemForecastBinding
import app.weather.model.RealtimeWeather as CurrentWeather
import app.weather.model.ForecastResult
import app.weather.model2.WeatherIconMapper
import app.weather.model2.WeatherTimeUtils
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import app.event.toast.DensityUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import util.json.JSONUtil as JsonUtil

/**
 * 天气列表适配器
 */
class ForecastAdapter : BindingViewBinder<ForecastItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is not attached to the parent here because the RecyclerView attaches rows
        // itself.
        val view = inflater.inflate(R.layout.dcx, parent, false)
        return ForecastViewHolder(view)
    }

    /**
     * 天气项ViewHolder
     */
    inner class ForecastViewHolder(view: View) : BindingViewHolder<ForecastItem, ItemForecastBinding>(view) {

        /**
         * The click handler is set once per holder. It looks the item up by the holder's position
         * at click time, so after recycling it reports the currently bound item and not the one
         * bound first.
         */
        init {
            // 设置点击事件
            binding.root.throttleClicks {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as ForecastItem)
            }
        }

        /**
         * 绑定天气数据
         */
        @SuppressLint("")
        override fun bind(item: ForecastItem) {
            Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 41) + item)
            // The label wins over the name. Name "A" with label "B" shows "B", and name "A" with
            // an empty label shows "A".
            if (item.source.name.isNotEmpty()) {
                binding.title.text = item.source.name
                val city = item.source.label
                if (city.isNotEmpty()) {
                    // 设置城市信息
                    binding.title.text = city
                }else{
                    binding.title.text = item.source.name
                }
                // A real place gets zero padding and the empty-name row gets 5 dp. Both branches
                // set padding, so a recycled holder never keeps the other case's value.
                val padding = DensityUtil.dpToPx(binding.icon.context, 0)
                binding.icon.setPadding(padding, padding, padding, padding)
                // 订阅缓存并更新UI
                subscribeToForecast(item)
                binding.details.visibility = View.VISIBLE
            }else{
                binding.title.text = StringDecoder.decodeString(byteArrayOf(), 70)
                binding.details.visibility = View.GONE
                val padding = DensityUtil.dpToPx(binding.icon.context, 5)
                binding.icon.setPadding(padding, padding, padding, padding)
                binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.icon.context, R.drawable.mvc)!!)
            }


            // 设置长按事件
            binding.root.setOnLongClickListener { view ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    itemLongClickListener?.onItemLongClick(view, layoutPosition, adapter.items[layoutPosition] as ForecastItem)
                }
                // Returning true consumes the long press, so the click handler does not also fire
                // for it.
                true
            }
        }

        /**
         * 订阅天气预报数据并更新UI
         */
        private fun subscribeToForecast(item: ForecastItem) {
            Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 244) + item.source.address + StringDecoder.decodeString(byteArrayOf(), 89) + item.source.changed)
            // Reads the current-conditions cache for the area code. An emission is used only when
            // both its key and text are non-empty, and a null parse result is skipped.
            ContentRepository.getCachedItem(item.source.areaCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { value ->
                    // 更新天气图标
                    if (value.key.isNotEmpty() && !value.text.isNullOrEmpty()) {
                        val temperatureCell = JsonUtil.fromJson(value.text, CurrentWeather::class.java)
                        temperatureCell?.let { cell ->
                            binding.temperatureRange.visibility = View.VISIBLE

                            binding.icon.visibility = View.VISIBLE

                            // The day icon is used whatever the time of day.
                            val icon = WeatherIconMapper.getDayIcon(cell.skycon)
                            binding.icon.setImageResource(icon)
                        }
                    }
                })

            // 订阅天气预报缓存流
            ContentRepository.getCachedQuery(item.source.areaCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { value ->
                    // 更新温度范围
                    if (value.key.isNotEmpty() && !value.text.isNullOrEmpty()) {
                        // Each temperature value is converted to Float, then truncated toward zero
                        // to Int, so "23.7" gives 23 and "-1.5" gives -1. The min and max of these
                        // whole numbers become the text, for example "18~27°".
                        val forecastResult = JsonUtil.fromJson(value.text, ForecastResult::class.java)
                        forecastResult?.let { result ->
                            val temperatureRange = result.temperature?.let { list ->
                                list.map { it.value!!.toFloat().toInt() }
                            }
                            val minMax = temperatureRange?.let { WeatherTimeUtils.minMaxRange(it) }
                            // The range text is written here, but the view is only made visible by
                            // the current-conditions stream above.
                            binding.temperatureRange.text = "${minMax?.first}~${minMax?.second}°"
                        }
                    }
                })
        }
    }
}
