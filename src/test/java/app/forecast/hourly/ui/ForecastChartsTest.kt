package app.forecast.hourly.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.common.core.util.NamedValue
import app.data.binding.SdkManager
import app.data.cache.ContentRepository
import app.weather.model.CurrentWeatherSource
import app.weather.chart.TrendChartAdapter
import app.weather.chart.WeatherChartAdapter
import app.weather.model2.WeatherItem
import app.widget.viewmodel.WidgetViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hourly list and the daily trend chart, hosted in an activity the way the home page adds them.
 * (Their rows stop at ValueTrendView's hidden colours and the parser at the hidden name tables, see README.)
 */
@RunWith(RobolectricTestRunner::class)
class ForecastChartsTest {

    // The pages as they show once the user agreed and the SDKs started (before that the daily page reads
    // its trial time from KvCache, whose database name is hidden).
    @Before
    fun startSdks() = SdkManager.runPendingTask()

    private fun host(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun day(high: Int, low: Int) = WeatherItem().apply { topValue = high; bottomValue = low }

    @Test
    fun hourlyPageShowsItsHorizontalListAndActions() {
        val fragment = HourlyForecastFragment()
        host(fragment)
        val list = fragment.binding.recyclerView
        assertTrue(list.adapter is TrendChartAdapter)
        assertEquals(LinearLayoutManager.HORIZONTAL, (list.layoutManager as LinearLayoutManager).orientation)
        assertEquals(View.GONE, fragment.binding.primaryAction.visibility)
        assertEquals(View.GONE, fragment.binding.secondaryAction.visibility)
    }

    @Test
    fun dailyChartTakesTheDaysAndScalesToTheirHighsAndLows() {
        val fragment = CityListFragment()
        val activity = host(fragment)
        assertEquals(View.GONE, fragment.binding.contentLayout.visibility)

        // a failed load (no days yet): the page marks the error and asks again
        ViewModelProvider(activity)[WidgetViewModel::class.java].progress.value = 500
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.errorShown)

        // (the rows themselves stop at ValueTrendView's hidden colours, so no layout pass runs below)
        val adapter = fragment.binding.recyclerView.adapter as WeatherChartAdapter
        ViewModelProvider(activity)[WidgetViewModel::class.java].locationData.value =
            listOf(day(30, 20), day(28, 18), day(32, 22))
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf(32, 27, 22, 17), listOf(adapter.topMax, adapter.topMin, adapter.bottomMax, adapter.bottomMin))

        // a second load replaces the days rather than adding to them
        ViewModelProvider(activity)[WidgetViewModel::class.java].locationData.value = listOf(day(25, 15), day(27, 16))
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf(27, 24, 16, 14), listOf(adapter.topMax, adapter.topMin, adapter.bottomMax, adapter.bottomMin))
    }

    @Test
    fun dailyChartTakesTheForecastLoadedAfterItShows() {
        val fragment = CityListFragment()
        val viewModel = ViewModelProvider(host(fragment))[WidgetViewModel::class.java]
        assertEquals(null, viewModel.locationData.value)
        // the page's load ends after the chart showed: the chart is handed its days
        // (a real day stops at the parser's hidden wind names, so this forecast has none)
        ContentRepository.pageLiveData.value = NamedValue.ValueOnly(CurrentWeatherSource())
        assertEquals(emptyList<Any>(), viewModel.locationData.value)
    }

    @Test
    fun chartsKeepTheirScaleWhenTheRangeIsEmptyOrInverted() {
        val hourly = TrendChartAdapter(Robolectric.buildActivity(FragmentActivity::class.java).get(), 0, 0)
        hourly.setRange(0, 0, 10, 10)
        hourly.setRange(0, 0, 5, 9)
        assertEquals(listOf(45, -20), listOf(hourly.bottomMax, hourly.bottomMin))
        hourly.setRange(0, 0, 30, 12)
        assertEquals(listOf(30, 12), listOf(hourly.bottomMax, hourly.bottomMin))

        val daily = WeatherChartAdapter(Robolectric.buildActivity(FragmentActivity::class.java).get(), 0, 1)
        daily.setRange(20, 20, 10, 5)
        daily.setRange(30, 10, 10, 10)
        assertEquals(listOf(45, -20, 45, -20), listOf(daily.topMax, daily.topMin, daily.bottomMax, daily.bottomMin))
    }
}
