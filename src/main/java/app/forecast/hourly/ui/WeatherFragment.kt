/*
 * Drives a weather screen on top of BaseRefreshFragment. It takes a WidgetViewModel shared at
 * activity scope, supplies the header and content child fragments, and connects the view model's
 * LiveData to the views. Each non-null weatherInfo value is mapped to a drawable, which is loaded
 * into the weather icon and also set as the screen background. Each refreshing emission calls
 * forecastBase.refresh().
 */
package app.forecast.hourly.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.image.loader.ImageLoader
import app.strings.codec.base64.Base64Decryptor
import app.ui.binding3.FragmentWeatherBinding
import app.ui.home.tabs.BaseRefreshFragment
import app.weather.model2.WeatherInfo
import app.widget.viewmodel.WidgetViewModel
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class WeatherFragment : BaseRefreshFragment<FragmentWeatherBinding>() {

    /**
     * Because the activity owns the ViewModelStore, every fragment of that activity asking for
     * WidgetViewModel gets this same instance. The header fragment also receives it directly.
     */
    override fun createViewModel(): WidgetViewModel =
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            WidgetViewModel::class.java
        )

    override fun onViewInitialized() {
        super.onViewInitialized()
        changeBackground(R.drawable.fsl)
        binding.weatherIcon.scaleType = ImageView.ScaleType.FIT_XY
        // The icon starts hidden and only becomes visible in bindIcon, so it stays hidden until
        // the first non-null weatherInfo arrives.
        binding.weatherIcon.isVisible = false
        viewModel.weatherInfo.observe(this) {
            // A null emission returns early, which leaves the icon and the background as they
            // were.
            binding.weatherIcon.bindIcon(it ?: return@observe)
        }
        viewModel.refreshing.observe(this) {
            binding.forecastBase.refresh()
        }
        // Color.parseColor throws IllegalArgumentException on text it cannot read as a color.
        binding.backgroundView.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 42)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createHeaderFragment(): Fragment {
        return WeatherFragment2(viewModel)
    }

    override fun createContentFragment(): Fragment {
        return HomeFragment()
    }

    /**
     * This is a member extension, so this means the ImageView, while changeBackground resolves to
     * the fragment.
     */
    fun ImageView.bindIcon(
        data: WeatherInfo
    ) {
        // Map the condition to an icon; unknown conditions fall back to toq
        val drawableRes = when (data.windChill.toString()) {
            // The match uses windChill's string form. Branches are tried from top to bottom and
            // the first equal key wins. For example, text equal to this key selects wzc, even if a
            // later key is the same.
            Base64Decryptor.decrypt(byteArrayOf(), 212) -> R.drawable.wzc
            Base64Decryptor.decrypt(byteArrayOf(), 47) -> R.drawable.wzc
            StringDecoder.decode(byteArrayOf(), 255) -> R.drawable.wzc
            Base64Decryptor.decrypt(byteArrayOf(), 171) -> R.drawable.toq
            Base64Decryptor.decrypt(byteArrayOf(), 107) -> R.drawable.wzc
            Base64Decryptor.decrypt(byteArrayOf(), 90) -> R.drawable.hfk
            StringDecoder.decode(byteArrayOf(), 225) -> R.drawable.vux
            StringDecoder.decode(byteArrayOf(), 238) -> R.drawable.toq
            Base64Decryptor.decrypt(byteArrayOf(), 134) -> R.drawable.toq
            StringDecoder.decode(byteArrayOf(), 27) -> R.drawable.wzc
            StringDecoder.decode(byteArrayOf(), 86) -> R.drawable.hfk
            Base64Decryptor.decrypt(byteArrayOf(), 95) -> R.drawable.vux
            Base64Decryptor.decrypt(byteArrayOf(), 150) -> R.drawable.fsl
            StringDecoder.decode(byteArrayOf(), 4) -> R.drawable.hfk
            StringDecoder.decode(byteArrayOf(), 10) -> R.drawable.vux
            StringDecoder.decode(byteArrayOf(), 221) -> R.drawable.fsl
            Base64Decryptor.decrypt(byteArrayOf(), 168) -> R.drawable.wzc
            Base64Decryptor.decrypt(byteArrayOf(), 29) -> R.drawable.hfk
            StringDecoder.decode(byteArrayOf(), 141) -> R.drawable.vux
            StringDecoder.decode(byteArrayOf(), 214) -> R.drawable.toq
            else -> R.drawable.toq
        }
        // The drawable is loaded into the same ImageView the extension was called on.
        ImageLoader.with(this)
            .asDrawable()
            .load(drawableRes)
            .into(this)
        isVisible = true
        // The screen background follows the icon, replacing the fsl background set at
        // initialization.
        changeBackground(drawableRes)
    }

}
