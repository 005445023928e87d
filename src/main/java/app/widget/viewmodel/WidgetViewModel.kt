package app.widget.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.ui.common.core.util.NamedValue
import app.data.cache.ContentRepository
import app.data.cache.LocationRepository
import app.search.viewmodel.ReaderViewModel
import app.weather.icons.DisplayMode
import app.weather.model.CurrentWeatherSource
import app.weather.model.LocationInfo
import app.weather.model2.ForecastParser
import app.weather.model2.WeatherItem
import app.weather.model2.WeatherTimeUtils

/**
 * The weather page's view model: the weather data of [ReaderViewModel] under the names the page
 * reads, and the page's own state (refreshing, loading, scroll style, display mode, saved places).
 */
class WidgetViewModel : ReaderViewModel() {
    val weatherInfo get() = combinedDetail
    val weatherLazy get() = combinedDetail
    val dayLiveData get() = mappedItem
    val forecastData get() = combinedStatus
    val hourlyForecast get() = settingsData

    val refreshing = MutableLiveData(false)
    val refreshingLive: LiveData<Boolean> get() = refreshing
    val loading = MutableLiveData(false)
    val progress = MutableLiveData<Int>()
    val widgetData = MutableLiveData<OutlineStyle>()
    val statusData = MutableLiveData<DisplayMode>()
    val locationData = MutableLiveData<List<WeatherItem>>()

    /** Loads the weather of [location]: realtime, hourly, daily and minutely. */
    fun loadWeather(location: LocationInfo) {
        refreshing.value = true
        loadAndObserve(location)
    }

    private val dailyObserver = Observer<NamedValue<CurrentWeatherSource>> { publishDays(it) }

    /** Publishes the daily chart's days from the daily forecast the repository holds, and again each time it loads. */
    fun loadLocations() {
        ContentRepository.execute.removeObserver(dailyObserver)
        ContentRepository.execute.observeForever(dailyObserver)
    }

    override fun onCleared() {
        ContentRepository.execute.removeObserver(dailyObserver)
        super.onCleared()
    }

    private fun publishDays(daily: NamedValue<CurrentWeatherSource>?) {
        val source = if (daily != null && daily.isConstant) daily.value else null
        if (source == null) return
        locationData.value = ForecastParser().parseDays(source).map { day ->
            WeatherItem().apply {
                day.observedCalendar?.let {
                    time = WeatherTimeUtils.weekDayName(it)
                    weatherText = WeatherTimeUtils.relativeDayName(it)
                }
                description = day.dateText
                topValue = day.tempHighLevel
                bottomValue = day.tempLowLevel
                topText = day.tempHigh
                bottomText = day.tempLow
                statusLabel = day.windDirection
                statusValue = day.windName
                day.airQualityIndex.toString().toIntOrNull()?.let { date = WeatherTimeUtils.levelName(it) }
                code = day.windChill
                label = day.windChillLabel
            }
        }
    }

    /** Locates the device; the place found becomes the selected one. */
    fun checkLocation(context: Context) {
        LocationRepository.fetchLocationsFromDevice(context).subscribe({ LocationRepository.setCurrentLocation(it) }, {})
    }
}
