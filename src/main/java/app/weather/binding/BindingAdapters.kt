/*
 * Data-binding adapters that copy WeatherInfo and WeatherSummary fields into views. Image and
 * background adapters turn windChill into a string, look up a drawable resource and set it. When
 * windScale is still 0 they also store that id there, so whichever adapter binds a WeatherInfo
 * first fixes windScale. Where the parameter is nullable, null leaves the view unchanged.
 */
package app.weather.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import app.weather.icons.InfoRowView
import app.weather.icons.WeatherIcons
import app.weather.model2.ForecastParser
import app.weather.model2.WeatherIconMapper
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherSummary
import app.weather.model2.WeatherTimeUtils
import com.qds.h.StringDecoder as sRkY

/**
 * Shows the same decoded text every time; value is ignored.
 */
@BindingAdapter("defaultText")
fun setDefaultText(view: TextView, value: Any) {
    view.text = Base64Decryptor.decode(byteArrayOf(), 60)
}

@BindingAdapter("weatherTimeAndWeek")
fun setWeatherTimeAndWeek(view: TextView, weatherInfo: WeatherInfo?) {

    weatherInfo?.let {

        // observedAt must be non-null here or !! throws; the date and lunarDate are joined by a
        // decoded separator.
        view.text = WeatherTimeUtils.formatDate(it.observedAt!!) + sRkY.o00o0Oo(byteArrayOf(), 24) + it.lunarDate


    }
}

@BindingAdapter("weatherIcon")
fun setWeatherIcon(imageView: ImageView, weatherInfo: WeatherInfo?) {
    weatherInfo?.let {
        // The icon is chosen by windChill's string form and logged.
        val iconRes = WeatherIconMapper.getDayIcon(it.windChill.toString())
        Log2.alert(sRkY.o00o0Oo(byteArrayOf(), 52) + it.windChill)
        if (it.windScale == 0) it.windScale = iconRes
        imageView.setImageResource(iconRes)
    }
}
/**
 * Forwards the bound value to InfoRowView's label.
 */
@BindingAdapter("label" )
fun InfoRowView.setInfoLabel(  label: CharSequence ){
    this.label = label
}
@BindingAdapter("weatherBg")
fun setWeatherBg(imageView: ImageView, weatherInfo: WeatherInfo?) {
    weatherInfo?.let {
        val iconRes = WeatherIcons.getDayIconRes(it.windChill.toString())
        if (it.windScale == 0) it.windScale = iconRes
        imageView.setImageResource(iconRes)
    }
}

/**
 * Takes a non-null WeatherInfo, so it has no null guard.
 */
@BindingAdapter("lifeIcon")
fun setLifeIcon(imageView: ImageView, weatherInfo: WeatherInfo ) {


        val iconRes = WeatherIconMapper.getDayIcon(weatherInfo.windChill.toString())
        if (weatherInfo.windScale == 0) weatherInfo.windScale = iconRes
        imageView.setImageResource(iconRes)

}

@BindingAdapter("android:text")
fun InfoRowView.setAndroidText( text: CharSequence  ){
    this.text = text
}


@BindingAdapter("weatherShareBg")
fun setWeatherShareBg(view: View, weatherInfo: WeatherInfo?) {
    weatherInfo?.let {
        // Uses getWindIconRes from WeatherIcons, and sets a background rather than an image.
        val bgRes = WeatherIcons.getWindIconRes(it.windChill.toString())
        if (it.windScale == 0) it.windScale = bgRes
        view.setBackgroundResource(bgRes)
    }
}


@BindingAdapter("weatherCardBg")
fun setWeatherCardBg(view: View, weatherInfo: WeatherInfo?) {
    weatherInfo?.let {
        val bgRes = WeatherIcons.getNightIconRes(it.windChill.toString())
        if (it.windScale == 0) it.windScale = bgRes
        view.setBackgroundResource(bgRes)
    }
}

@BindingAdapter("weatherHighAndLowTemp")
fun setWeatherHighAndLowTemp(view: TextView, weatherInfo: WeatherSummary) {


    // A new ForecastParser per call; the pair is read as low then high.
    val (low, high) = ForecastParser().temperatureRange(weatherInfo)
    view.text = "${low}${sRkY.o00o0Oo(byteArrayOf(), 130)}${high}"
}
