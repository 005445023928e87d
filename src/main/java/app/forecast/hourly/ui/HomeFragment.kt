/*
 * Builds a screen on ViewModelBindingFragment from layout R.layout.j51, taking a WidgetViewModel
 * scoped to the hosting activity. Once onDialogReady fires, it clears the root background and adds
 * six child fragments to the binding's fragmentContainer in a fixed order. loadData does nothing,
 * so this screen only arranges children.
 */
package app.forecast.hourly.ui

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.binding.viewmodel.ViewModelBindingFragment
import app.databinding.layouts.HomeBinding
import app.weather.list.detail.WeatherFragment
import app.weather.list.detail.WeatherFragment as WeatherDetailFragment
import app.forecast.hourly.ui.CityListFragment as DailyForecastFragment
import app.widget.viewmodel.WidgetViewModel
import com.veldedex.weather.R

/**
 * Fragment that hosts the weather child fragments and shares a [WidgetViewModel]
 * with its activity.
 */
class HomeFragment : ViewModelBindingFragment<HomeBinding, WidgetViewModel>() {

    override fun getLayoutResId(): Int {
        return super.getLayoutResId()
    }

    override fun getLayoutId(): Int {
        return R.layout.j51
    }

    override fun createViewModel(): WidgetViewModel {
        // Keying the provider on requireActivity() gives every fragment of that activity the same
        // WidgetViewModel; it throws IllegalStateException if called before attachment.
        return ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WidgetViewModel::class.java)
    }
    override fun loadData() {

    }

    override fun onDialogReady() {
        getRootView()?.setBackgroundColor(Color.TRANSPARENT)
        setupChildFragments()
    }

    /**
     * Children are added through childFragmentManager in the order listed. WeatherFragment appears
     * three times, including once under the WeatherDetailFragment alias, each as a separate
     * instance. CityListFragment is used under the DailyForecastFragment alias with argument 1.
     */
    private fun setupChildFragments() {
        binding.fragmentContainer.addFragment(childFragmentManager, WeatherDetailFragment())
        binding.fragmentContainer.addFragment(childFragmentManager, HourlyForecastFragment())
        binding.fragmentContainer.addFragment(childFragmentManager, WeatherFragment())
        binding.fragmentContainer.addFragment(childFragmentManager, DailyForecastFragment(1))
        binding.fragmentContainer.addFragment(childFragmentManager, WeatherFragment())
        binding.fragmentContainer.addFragment(childFragmentManager, IconGridFragment())
    }
}
