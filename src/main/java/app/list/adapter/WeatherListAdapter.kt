/*
 * Binds LocationInfo rows that show a place title plus a weather icon and a temperature range read
 * from ContentRepository's cache. bind sets the title and the activated state at once, then
 * loadForecast starts two separate lookups keyed by areaCode. Their results are parsed from JSON
 * and applied on the main thread. The icon and the range text are filled only when a cached entry
 * has a non-empty key and a non-empty text; otherwise those views keep what they already show.
 */
package app.list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import util.json.JSONUtil as JsonCodec
import app.binding.viewmodel.ActionItem
import app.data.cache.ContentRepository
import app.log2.Log2
import app.permission.flow.throttleClicks
import app.ui.binding3.AssetReader
import app.weather.model.ForecastResult
import app.weather.model.LocationInfo
import app.weather.model.RealtimeWeather
import com.veldedex.weather.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class WeatherListAdapter : ActionItem<LocationInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.m2o, group, false)
        return WeatherViewHolder(view)
    }

    inner class WeatherViewHolder(view: View) : BindingViewHolder<LocationInfo, AssetReader>(view) {
        init {
            view.throttleClicks {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as LocationInfo)
            }
            view.setOnLongClickListener {
                itemLongClickListener?.onItemLongClick(it, layoutPosition, adapter.items[layoutPosition] as LocationInfo) ?: true
            }
        }

        @SuppressLint("")
        override fun bind(item: LocationInfo) {
            // isNullOrEmpty covers both a null and an empty district; with district "A" and
            // formatDistrict "B" the title reads "A B".
            if (item.district.isNullOrEmpty()) {
                binding.titleText.text = item.formatDistrict
            } else {
                binding.titleText.text = item.district + " " + item.formatDistrict
            }
            binding.container.isActivated = item.changed
            loadForecast(item)
        }

        private fun loadForecast(item: LocationInfo) {
            Log2.alert(app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 204) + item)
            // The realtime entry supplies only the icon, yet it also makes rangeText visible, so
            // the range view can appear before the forecast lookup has set its text.
            ContentRepository.getCachedItem(item.areaCode)
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                    if (it.key.isNotEmpty() && !it.text.isNullOrEmpty()) {
                        // A null parse result ends this emission without touching any view.
                        val icon = JsonCodec.fromJson(it.text, RealtimeWeather::class.java) ?: return@subscribeBy
                        binding.icon.visibility = View.VISIBLE
                        binding.rangeText.visibility = View.VISIBLE
                        val resId = app.weather.model2.WeatherIconMapper.getDayIcon(icon.skycon)
                        binding.icon.setImageResource(resId)
                    }
                })
            // This second lookup runs independently of the first, so the icon and the range can
            // arrive in either order.
            ContentRepository.getCachedQuery(item.areaCode)
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                    if (it.key.isNotEmpty() && !it.text.isNullOrEmpty()) {
                        val data = JsonCodec.fromJson(it.text, ForecastResult::class.java) ?: return@subscribeBy
                        // Each value goes through Float to Int, which truncates toward zero: 21.6
                        // becomes 21 and -3.7 becomes -3.
                        val temperatures = data.temperature?.map { it.value!!.toFloat().toInt() }
                        val range = temperatures?.let { app.weather.model2.WeatherTimeUtils.minMaxRange(it) }
                        // With a range whose first is 18 and second is 26, the text reads
                        // "18~26°".
                        binding.rangeText.text = range?.first + "~" + range?.second + "°"
                    }
                })
        }
    }
}
