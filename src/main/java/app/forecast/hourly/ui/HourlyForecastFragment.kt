/*
 * Shows a horizontally scrolling list of hourly weather entries and keeps it in step with the
 * activity-scoped WidgetViewModel. onDialogReady wires the RecyclerView to the lazily built
 * adapter and sets up the two action buttons, whose visibility follows
 * SdkManager.isTrackingEnabled. Each non-null hourlyForecast emission hands the items to that
 * adapter, picks the entry matching the current time, derives a temperature range for drawing and
 * scrolls to the picked entry. Views looked up by id are kept in viewCache until the view is
 * destroyed.
 */
package app.forecast.hourly.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.viewmodel.BaseCalendarFragment
import app.permission.flow.throttleClicks
import app.data.binding.SdkManager
import app.weather.chart.TrendChartAdapter as ForecastItem
import app.databinding.layouts.ForecastBinding
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2 as LogUtils
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherTimeUtils
import app.ui.binding.mapper.analytics.EventTracker
import app.ui.dialog3.DialogUtils
import app.widget.viewmodel.WidgetViewModel
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import java.util.Date
import me.jessyan.autosize.AutoSizeConfig

class HourlyForecastFragment :
    BaseCalendarFragment<ForecastBinding, WidgetViewModel>() {
    private val label: String = Base64Decryptor.decode(byteArrayOf(), 248)
    var highTempMax = 45
    var highTempMin = -20
    var lowTempMax = 45
    var lowTempMin = -20
    private var selectedIndex = 0
    /**
     * Built on first access, so it needs an attached activity; it receives selectedIndex as it is
     * at that moment, and later changes to selectedIndex are not passed to it.
     */
    private val forecastItem: ForecastItem by lazy {
        ForecastItem(requireActivity(), R.layout.zs3, selectedIndex)
    }

    /**
     * Both action buttons route here: one tracking event is recorded, then a dialog showing label
     * opens.
     */
    private fun onActionClick() {
        EventTracker.trackEvent(requireContext(), StringDecoder.decode(byteArrayOf(), 225))
        DialogUtils.showDialog(requireContext(), label)
    }

    // Index of the item whose time matches the current time, or 0 if none does.
    private fun findCurrentIndex(list: List<WeatherInfo>): Int {
        // The current time is formatted and parsed to Int on every pass, so a pattern that does
        // not yield digits throws NumberFormatException. The first item whose observedAt matches
        // wins, for example returning 1 when the second item matches. A null observedAt throws
        // through !!.
        list.forEachIndexed { index, weatherInfo ->
            val now = WeatherTimeUtils.formatDate(
                Date(System.currentTimeMillis()),
                StringDecoder.decode(byteArrayOf(), 118)
            ).toInt()
            if (now == WeatherTimeUtils.dateAsNumber(weatherInfo.observedAt!!)) {
                return index
            }
        }
        return 0
    }

    /**
     * Each temperature goes through toString().toInt(). Only lowMax and lowMin change here;
     * because they start at the Int extremes, the first item sets both. Temperatures 12, 18 and 9
     * give lowMax 18 and lowMin 9.
     */
    private fun computeRange(list: List<WeatherInfo>): TempRange {
        val range = TempRange()
        for (weatherInfo in list) {
            if (range.lowMax <= weatherInfo.temperature.toString().toInt()) {
                range.lowMax = weatherInfo.temperature.toString().toInt()
            }
            if (range.lowMin >= weatherInfo.temperature.toString().toInt()) {
                range.lowMin = weatherInfo.temperature.toString().toInt()
            }
        }
        LogUtils.log(
            StringDecoder.decode(byteArrayOf(), 44) + range.highMax
                    + Base64Decryptor.decode(byteArrayOf(), 151) + range.highMin
                    + Base64Decryptor.decode(byteArrayOf(), 123)
                    + range.lowMax + StringDecoder.decode(byteArrayOf(), 50) + range.lowMin
                    + Base64Decryptor.decode(byteArrayOf(), 55)
        )
        return range
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Scoping to the activity makes fragments in the same activity share one WidgetViewModel
     * instance.
     */
    override fun createViewModel(): WidgetViewModel {
        return ViewModelProvider(requireActivity()).get(WidgetViewModel::class.java)
    }

    /**
     * position is used as a view id for findViewById. Only non-null results are cached, and null
     * comes back before the view exists.
     */
    override fun findCachedView(position: Int): View? {
        var cachedView: View? = viewCache.get(position)
        if (cachedView == null) {
            val view: View? = this.getView()
            if (view != null) {
                val view2: View? = view.findViewById(position)
                if (view2 != null) {
                    viewCache.put(position, view2)
                }
                cachedView = view2
            }
        }
        return cachedView
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_hourly_forecast
    }

    override fun loadData() {
        EventTracker.trackPage(StringDecoder.decode(byteArrayOf(), 57))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // setList runs before the empty check, so an empty list still reaches the adapter, but
        // then no range, refresh or scroll follows.
        viewModel.hourlyForecast.observe(this, { forecast ->
            if (forecast != null) {
                val list = forecast.items as MutableList<WeatherInfo>
                forecastItem.setList(list)
                selectedIndex = findCurrentIndex(list)
                if (list.isEmpty()) {
                    return@observe
                }
                val range = computeRange(list)
                // The bounds are padded by five above and one below: lowMax 18 and lowMin 9 yield
                // 23 and 8 as the last two arguments.
                forecastItem.setRange(
                    range.highMax,
                    range.lowMin,
                    range.lowMax + 5,
                    range.lowMin - 1
                )
                forecastItem.notifyDataSetChanged()
                // Brings the entry for the current time into view after the refresh.
                binding.recyclerView.scrollToPosition(selectedIndex)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views from the destroyed hierarchy so findCachedView cannot return them for a new
        // view.
        clearViewCache();
    }

    override fun onDialogReady() {
        // The action buttons are hidden while tracking is enabled and shown otherwise.
        if (SdkManager.isTrackingEnabled()) {
            LogUtils.logWithTag(StringDecoder.decode(byteArrayOf(), 123), Base64Decryptor.decode(byteArrayOf(), 76));
            binding.primaryAction.setVisibility(View.GONE);
            binding.secondaryAction.setVisibility(View.GONE);
        } else {
            LogUtils.logWithTag(StringDecoder.decode(byteArrayOf(), 133), Base64Decryptor.decode(byteArrayOf(), 148));
            binding.primaryAction.setVisibility(View.VISIBLE);
            binding.secondaryAction.setVisibility(View.VISIBLE);
        }
        // Horizontal, non-reversed layout; the observer later updates this same lazy adapter
        // instance.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(forecastItem);
        // With AndroidAutoSize, this makes text sizes ignore the system font scale setting.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        binding.primaryAction.throttleClicks {
            onActionClick()
        }
        binding.secondaryAction.throttleClicks {
            onActionClick()
        }
    }

    /**
     * The fields start at opposite Int extremes, so the first comparison against any real
     * temperature replaces them.
     */
    data class TempRange(
        var highMax: Int = Int.MIN_VALUE,
        var highMin: Int = Int.MAX_VALUE,
        var lowMax: Int = Int.MIN_VALUE,
        var lowMin: Int = Int.MAX_VALUE
    ) {
        /**
         * Joins all four fields with decoded separator strings and a closing parenthesis.
         */
        override fun toString(): String {
            return Base64Decryptor.decode(byteArrayOf(), 136) + highMax +
                    StringDecoder.decode(byteArrayOf(), 83) + highMin +
                    Base64Decryptor.decode(byteArrayOf(), 185) + lowMax +
                    StringDecoder.decode(byteArrayOf(), 26) + lowMin + ')'
        }
    }
}
