package app.ui.home.tabs

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.ui.common.core.util.NamedValue
import app.data.binding.SdkManager
import app.data.cache.ContentRepository
import app.data.cache.LocationRepository
import app.forecast.hourly.ui.CityListFragment
import app.forecast.hourly.ui.HomeFragment
import app.forecast.hourly.ui.HourlyForecastFragment
import app.forecast.hourly.ui.IconGridFragment
import app.ui.dialog.confirm.ConfirmDialogFragment
import app.weather.list.detail.WeatherFragment as AdCardFragment
import app.weather.model.LocationInfo
import app.notify.schedule.WorkScheduler
import app.weather.model.CurrentWeatherSource
import app.weather.model.ForecastResult
import app.weather.model.RealtimeWeather
import app.widget.viewmodel.WidgetViewModel
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.widget.WidgetTestSupport
import com.veldedex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.widget.app.ForegroundService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import weatherapp.main.ui.home.page.header.view.ItemWeatherBinding

/**
 * The weather page (BaseRefreshFragment with its header and HomeFragment's sections) in an activity.
 * WeatherFragment, the app's page, stops at its hidden background colour (see README), so the page here
 * is the same base with the same content.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherPageTest {

    open class Page : BaseRefreshFragment<Any>() {
        override fun createViewModel(): WidgetViewModel =
            ViewModelProvider(requireActivity())[WidgetViewModel::class.java]

        override fun createContentFragment(): Fragment = HomeFragment()
    }

    /** The page with no sections (their parsers stop at hidden name tables). */
    class BarePage : Page() {
        override fun createContentFragment(): Fragment = Fragment()
    }

    private val city = LocationInfo().apply {
        name = "Haidian"
        district = "Haidian"
        longitude = "116.30"
        latitude = "39.96"
    }

    // On a device the application's context carries the manifest's theme (the page reads its colour there).
    @Before
    fun theme() = RuntimeEnvironment.getApplication().setTheme(R.style.AppTheme)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val hosts = mutableListOf<ActivityController<FragmentActivity>>()

    // (the repositories' LiveData are app-wide: an earlier test's page would still observe them)
    @After
    fun closeHosts() = hosts.forEach { it.pause().stop().destroy() }

    private fun <P : Page> host(page: P): Pair<FragmentActivity, P> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        hosts.add(controller)
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return activity to page
    }

    private fun host() = host(Page())

    @Test
    fun pageShowsTheSelectedCityInItsHeader() {
        LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(city)
        val (_, page) = host()
        val header = page.childFragmentManager.findFragmentById(R.id.rn4) as ItemWeatherBinding
        assertEquals("Haidian", header.binding.titleView.text.toString())
    }

    @Test
    fun theHeaderBadgeTakesTaps() {
        LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(city)
        val (_, page) = host()
        val header = page.childFragmentManager.findFragmentById(R.id.rn4) as ItemWeatherBinding
        assertSame(header, shadowOf(header.binding.iconBadge).onClickListener)
    }

    @Test
    fun pageListsItsSectionsBetweenAdCards() {
        SdkManager.runPendingTask()
        LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(city)
        val (_, page) = host()
        val home = page.childFragmentManager.findFragmentById(R.id.ors) as HomeFragment
        assertEquals(
            listOf(AdCardFragment::class, HourlyForecastFragment::class, AdCardFragment::class,
                CityListFragment::class, AdCardFragment::class, IconGridFragment::class),
            home.childFragmentManager.fragments.map { it::class })
        assertTrue(home.childFragmentManager.fragments.all { it.view?.parent != null })
    }

    @Test
    fun comingBackToThePageWithAPlaceStartsTheKeepAliveService() {
        LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(city)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        hosts.add(controller)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, BarePage()).commitNow()
        idle()
        controller.pause().resume()
        idle()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).allStartedServices.any { it.component?.className == ForegroundService::class.java.name })
    }

    @Test
    fun pullToRefreshLoadsTheSelectedCityOrAsksForOne() {
        LocationRepository.selectedLocationLiveData.value = NamedValue.NullableValue()
        val (activity, page) = host()
        page.binding.refreshLayout.isRefreshing = true
        page.onRefresh()
        idle()
        assertFalse(page.binding.refreshLayout.isRefreshing)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConfirmDialogFragment })

        LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(city)
        page.viewModel.refreshing.value = false
        page.onRefresh()
        idle()
        assertEquals(true, page.viewModel.refreshing.value)

        // the load fails (its daily part reports an error): the spinner stops
        page.binding.refreshLayout.isRefreshing = true
        ContentRepository.pageLiveData.value = NamedValue.NamedRequiredValue("")
        idle()
        assertFalse(page.binding.refreshLayout.isRefreshing)
    }

    @Test
    fun scrollingFadesInTheTitleBar() {
        LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(city)
        val (_, page) = host()
        val step = page.binding.spacer.bottom / 6
        assertTrue(step > 0)
        assertEquals(0f, page.binding.titleBar.alpha)
        // (once the page is ready a scroll snaps on to the header, so the bar's alpha follows where it ends)
        page.binding.scrollView.scrollTo(0, step / 2)
        idle()
        val scrolled = page.binding.scrollView.scrollY
        assertTrue(scrolled > 0)
        assertEquals(scrolled.toFloat() / step, page.binding.titleBar.alpha, 0.01f)
        // past half the bar the header turns to its light style
        assertEquals(scrolled > step / 2, page.viewModel.widgetData.value!!.isFilled())
    }

    @Test
    fun onceAllThreeSourcesLoadTheNotificationAndTheReminderAreQueued() {
        val app = RuntimeEnvironment.getApplication()
        WidgetTestSupport.initWorkManager(app)
        try {
            LocationRepository.selectedLocationLiveData.value = NamedValue.ValueOnly(city)
            val (_, page) = host(BarePage())
            ContentRepository.itemLiveData.value = NamedValue.ValueOnly(RealtimeWeather())
            ContentRepository.queryLiveData.value = NamedValue.ValueOnly(ForecastResult())
            val work = WorkManager.getInstance(app)
            assertTrue(work.getWorkInfosForUniqueWork(WorkScheduler.REMINDER).get().isEmpty())
            page.binding.refreshLayout.isRefreshing = true
            ContentRepository.pageLiveData.value = NamedValue.ValueOnly(CurrentWeatherSource())
            idle()
            assertFalse(page.binding.refreshLayout.isRefreshing)
            assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(WorkScheduler.NOTIFICATION).get().single().state)
            assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(WorkScheduler.REMINDER).get().single().state)
        } finally {
            ContentRepository.itemLiveData.value = NamedValue.NamedRequiredValue("")
            ContentRepository.resetLiveData()
            WidgetTestSupport.reset()
        }
    }
}
