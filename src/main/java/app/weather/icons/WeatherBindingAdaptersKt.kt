/*
 * Data binding adapters that set weather images, backgrounds and texts from WeatherInfo,
 * WeatherSummary and WeatherItem values. Most icon adapters convert the info's windChill to a
 * string and look up a drawable id through WeatherIcons or WeatherIconMapper. They store that id
 * in windScale only while windScale is 0, then apply it to the view. A null info leaves the view
 * unchanged. The text adapters join dates, lunar dates and temperature ranges with decoded
 * separators.
 */
@file:JvmName("WeatherBindingAdaptersKt")

package app.weather.icons

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import app.log2.Log2
import app.weather.model2.ForecastParser
import app.weather.model2.WeatherIconMapper
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherItem
import app.weather.model2.WeatherSummary
import app.weather.model2.WeatherTimeUtils
import com.qds.h.StringDecoder

@BindingAdapter(value = ["weatherBg"])
fun setWeatherBackground(view: ImageView, info: WeatherInfo?) {
    info?.let {
        val iconRes = WeatherIcons.getDayIconRes(it.windChill.toString())
        // The view always gets the newly looked-up id. A nonzero windScale only stops the
        // overwrite.
        if (it.windScale == 0) it.windScale = iconRes
        view.setImageResource(iconRes)
    }

}

@BindingAdapter(value = ["weatherCardBg"])
fun setWeatherCardBackground(view: View, info: WeatherInfo?) {
    info?.let {
        val iconRes = WeatherIcons.getNightIconRes(it.windChill.toString())
        if (it.windScale == 0) it.windScale = iconRes
        view.setBackgroundResource(iconRes)
    }

}

@BindingAdapter(value = ["weatherTimeAndWeek"])
fun setWeatherTimeAndWeek(view: TextView, info: WeatherInfo?) {
    info?.let {
        // observedAt must be non-null whenever info is, or the !! throws a NullPointerException.
        val dateStr: String = WeatherTimeUtils.formatDate(it.observedAt!!)
        val lunar = it.lunarDate
        // The result is the formatted date, then a decoded separator, then the lunar date.
        val builder = StringBuilderHelper.newBuilder(dateStr)
        builder.append(Base64Decryptor.decodeString(byteArrayOf(), 32))
        builder.append(lunar)
        view.text = builder.toString()
    }
}

@BindingAdapter(value = ["label"])
fun InfoRowView.setInfoRowLabel(value: CharSequence) {
    label = value
}


@BindingAdapter("android:text")
fun InfoRowView.setInfoRowText(value: CharSequence) {
    text = value
}


@BindingAdapter(value = ["weatherHighAndLowTemp"])
fun setHighAndLowTemp(view: TextView, summary: WeatherSummary) {
    val forecastParser = ForecastParser()
    // A new parser is built on every bind, and the two parts of the returned pair are joined by a
    // decoded separator.
    val pair = forecastParser.temperatureRange(summary)
    view.text = pair.first + StringDecoder.decodeString(byteArrayOf(), 121) + pair.second + ""
}

@BindingAdapter("weatherIcon")
fun ImageView.setWeatherIconLogged(info: WeatherInfo?) {
    val view = this
    info?.let {
        val iconRes = WeatherIconMapper.getDayIcon(it.windChill.toString())
        // Logs the windChill value each time the icon is bound.
        Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 205) + it.windChill)
        if (it.windScale == 0) it.windScale = iconRes
        view.setImageResource(iconRes)
    }

}

@BindingAdapter("defaultText")
fun setDefaultText(view: TextView, value: Any) {
    // The bound value is ignored, so the view always shows the same decoded text.
    view.setText(com.qds.h.StringDecoder.decodeString(byteArrayOf(), 5))
}

/**
 * This has no binding annotation, so it is called from code. useCode chooses a lookup by numeric
 * code or by label, and the id is cached in iconRes rather than windScale.
 */
fun setIconFromCondition(view: ImageView, item: WeatherItem?, useCode: Boolean) {
    item?.let {
        val iconRes = if (useCode) {
            WeatherIconMapper.getNightIcon(it.code.toString())
        } else {
            WeatherIconMapper.getAlternateNightIcon(it.label.toString())
        }
        Log2.alert(StringDecoder.decodeString(byteArrayOf(), 137) + it.code)
        if (it.iconRes == 0) it.iconRes = iconRes
        view.setImageResource(iconRes)
    }
}


@BindingAdapter(value = ["weatherShareBg"])
fun setWeatherShareBackground(view: View, info: WeatherInfo?) {
    info?.let {
        val iconRes = WeatherIcons.getWindIconRes(it.windChill.toString())
        if (it.windScale == 0) it.windScale = iconRes
        view.setBackgroundResource(iconRes)
    }

}

@BindingAdapter("weatherIcon")
fun setWeatherIcon(view: ImageView, info: WeatherInfo?) {
    info?.let {
        // This uses the night icon lookup from windChill and logs the value before caching.
        val iconRes = WeatherIconMapper.getNightIcon(it.windChill.toString())
        Log2.alert(StringDecoder.decodeString(byteArrayOf(), 132) + it.windChill)
        if (it.windScale == 0) it.windScale = iconRes
        view.setImageResource(iconRes)
    }

}

@BindingAdapter("lifeIcon")
fun setLifeIcon(view: ImageView, info: WeatherInfo) {
    val iconRes = WeatherIconMapper.getDayIcon(info.windChill.toString())
    if (info.windScale == 0) info.windScale = iconRes
    view.setImageResource(iconRes)
}
