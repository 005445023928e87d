package app.widget.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.cache.LocationRepository
import app.search.viewmodel.ReaderViewModel
import app.weather.icons.DisplayMode
import app.weather.model.LocationInfo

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
    val locationData = MutableLiveData<List<LocationInfo>>()

    /** Loads the weather of [location]: realtime, hourly, daily and minutely. */
    fun loadWeather(location: LocationInfo) {
        refreshing.value = true
        loadAndObserve(location)
    }

    /** Publishes the saved places. */
    fun loadLocations() {
        locationData.value = LocationRepository.getLocationListLiveData().value?.value ?: emptyList()
    }

    /** Locates the device; the place found becomes the selected one. */
    fun checkLocation(context: Context) {
        LocationRepository.fetchLocationsFromDevice(context).subscribe({ LocationRepository.setCurrentLocation(it) }, {})
    }
}
