/*
 * Turns parsed weather payloads into display models: daily and per-period forecasts from a
 * CurrentWeatherSource, hourly entries from a ForecastResult, and current conditions from a
 * RealtimeWeather. Each source keeps several parallel lists, and the parsers read the same index
 * from every list, so position i always describes one period. All paths share one date parser and
 * one date formatter, guarded by synchronized blocks. Temperatures are rounded to Int, kept as a
 * number field and as text, and wind speed and direction become a scale, name and compass label.
 */
package app.weather.model2

import com.qds.h.StringDecoder
import app.airquality.model.AirQualityKeys
import app.weather.model.CurrentWeatherSource
import app.weather.model.ForecastResult
import app.weather.model.RealtimeWeather
import com.qds.h.StringDecoder as StringCipher
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Holds no per-call state apart from the three formatters, so one instance can be reused across
 * payloads.
 */
class ForecastParser {

    /**
     * Used only by parseCurrent to format visibility.
     */
    private val numberFormatter = DecimalFormat(StringDecoder.decodeString(byteArrayOf(), 121))
    /**
     * SimpleDateFormat keeps mutable state between calls, so every use of parseDate and formatDate
     * is wrapped in synchronized on that instance. This lets several threads share one parser.
     */
    private val parseDate = SimpleDateFormat(StringCipher.decodeString(byteArrayOf(), 29))
    private val formatDate = SimpleDateFormat(StringCipher.decodeString(byteArrayOf(), 97))

    /**
     * Needs metrics, windMetrics, dates and astro to be non-null and at least index + 1 long.
     * Otherwise `!!` throws NullPointerException or the list access throws
     * IndexOutOfBoundsException. airQuality, lifeIndex and humidity are optional.
     */
    private fun parseHour(source: CurrentWeatherSource, index: Int): WeatherInfo {
        val item = WeatherInfo()
        val metric = source.metrics!![index]
        // roundToInt rounds half up toward positive infinity, so 12.5 becomes 13 and -3.5 becomes
        // -3.
        item.tempLowLevel = metric.min!!.toFloat().roundToInt()
        item.tempHighLevel = metric.max!!.toFloat().roundToInt()
        item.tempLow = toText(item.tempLowLevel)
        item.tempHigh  = toText(item.tempHighLevel)
        val windMetric = source.windMetrics!![index]
        val windSpeed = windMetric.avg!!.speed
        item.windLevel = WeatherTimeUtils.beaufortScale(windSpeed)
        item.windName = WeatherTimeUtils.beaufortName(windSpeed)
        item.windDirection = WeatherTimeUtils.compassName(windMetric.avg!!.direction)

        // When airQuality or pm25 is null the whole block is skipped and both air-quality fields
        // keep their defaults. When present, the pm25 list must also cover index.
        source.airQuality?.pm25?.let {
            item.airQualityIndex = toText(it[index].avg!!.roundToInt())
            // The level is computed from the text form parsed back to Int. This works because
            // toText writes a plain decimal.
            item.airQualityLevel = WeatherTimeUtils.levelValue(item.airQualityIndex.toString().toInt())
        }

        val dateSet = source.dates!![index]
        // The raw date string is parsed into a Date and then rewritten in the formatDate pattern,
        // so dateText does not keep the source's own format.
        synchronized(parseDate) {
            item.observedAt = parseDate.parse(dateSet.date)
        }
        synchronized(formatDate) {
            item.dateText = formatDate.format(item.observedAt)
        }
        // The Calendar uses the default time zone and locale, so field reads such as hour depend
        // on the device settings.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.observedAt!!.time
        item.observedCalendar = calendar
        item.weatherCode = dateSet.value!!
        item.windChill = AirQualityKeys.normalizeKey(dateSet.value!!)

        val astro = source.astro!![index]
        // An astro slot can be null, and then sunrise and sunset stay unset.
        if (astro != null) {
            item.sunrise = astro.sunrise.time
            item.sunset = astro.sunset.time
        }

        // Any null link in the chain, including a missing list, gives an empty string rather than
        // an exception. Index must still be within a list that exists.
        item.uvIndex = source.lifeIndex?.ultraviolet?.get(index)?.description ?: ""
        item.extraIndex = source.lifeIndex?.carWashing?.get(index)?.description ?: ""
        item.dressingLevel = source.lifeIndex?.dressing?.get(index)?.description ?: ""
        item.lifeLevel = source.lifeIndex?.comfort?.get(index)?.description ?: ""
        item.coldLevel = source.lifeIndex?.coldRisk?.get(index)?.description ?: ""

        // The first three days get a fixed label, later days keep their own
        item.dayName = when (index) {
            0 -> StringCipher.decodeString(byteArrayOf(), 251)
            1 -> StringCipher.decodeString(byteArrayOf(), 121)
            2 -> StringCipher.decodeString(byteArrayOf(), 233)
            else -> item.dayName
        }

        // Humidity is a fraction: 0.634 becomes 63.4, rounds to 63 and is stored as "63%".
        val humidity = source.humidity?.get(index)?.avg
        if (humidity != null) {
            item.humidity = (humidity * 100).roundToInt().toString() + "%"
        }
        return item
    }

    @Throws(ParseException::class)
    private fun parseDayAndNight(source: CurrentWeatherSource, index: Int): WeatherItem2 {
        val dayDates = source.dayDates!!
        val nightDates = source.nightDates!!
        val day = WeatherItem2()
        val dayEntry = dayDates[index]
        day.dateText = dayEntry.date
        synchronized(parseDate) {
            day.observedAt = parseDate.parse(dayEntry.date)
        }
        val dayCalendar = Calendar.getInstance()
        dayCalendar.timeInMillis = day.observedAt!!.time
        day.observedCalendar = dayCalendar
        day.weatherCode = dayEntry.value!!
        day.windChill = AirQualityKeys.normalizeKey(dayEntry.value!!)
        val nightEntry = nightDates[index]
        day.dateText = nightEntry.date
        synchronized(parseDate) {
            day.observedAt = parseDate.parse(nightEntry.date)
        }
        val nightCalendar = Calendar.getInstance()
        nightCalendar.timeInMillis = day.observedAt!!.time
        day.observedCalendar = nightCalendar
        day.nightWeatherCode = nightEntry.value!!
        day.windChillLabel = AirQualityKeys.normalizeKey(nightEntry.value!!)
        return day
    }

    /**
     * When highTemp is true it reads dayDates, otherwise nightDates. Only the date, calendar and
     * weather code are filled in. Here dateText keeps the raw string and is not reformatted.
     */
    private fun parseDayPart(source: CurrentWeatherSource, highTemp: Boolean, index: Int): WeatherInfo {
        val dateSets = (if (highTemp) source.dayDates else source.nightDates)!!
        val item = WeatherInfo()
        val dateSet = dateSets[index]
        item.dateText = dateSet.date
        synchronized(parseDate) {
            item.observedAt = parseDate.parse(dateSet.date)
        }
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = item.observedAt!!.time
        item.observedCalendar = calendar
        item.weatherCode = dateSet.value!!
        item.windChill = AirQualityKeys.normalizeKey(dateSet.value!!)
        return item
    }

    /**
     * Fills the same fields as parseHour and adds the day and night weather codes, but sets no
     * dayName. It has the same length and null requirements as parseHour, plus dayDates and
     * nightDates.
     */
    private fun parseDaySummary(source: CurrentWeatherSource, index: Int): WeatherItem2 {
        val day = WeatherItem2()
        val temperatures = source.metrics!![index]
        day.tempLowLevel = temperatures.min!!.toFloat().roundToInt()
        day.tempHighLevel = temperatures.max!!.toFloat().roundToInt()
        day.tempLow = toText(day.tempLowLevel)
        day.tempHigh = toText(day.tempHighLevel)
        val windMetric = source.windMetrics!![index]
        val windSpeed = windMetric.avg!!.speed
        day.windLevel = WeatherTimeUtils.beaufortScale(windSpeed)
        day.windName = WeatherTimeUtils.beaufortName(windSpeed)
        day.windDirection = WeatherTimeUtils.compassName(windMetric.avg!!.direction)

        source.airQuality?.pm25?.let {
            day.airQualityIndex = toText(it[index].avg!!.roundToInt())
            day.airQualityLevel = WeatherTimeUtils.levelValue(day.airQualityIndex.toString().toInt())
        }

        val dateSet = source.dates!![index]
        synchronized(parseDate) {
            day.observedAt = parseDate.parse(dateSet.date)
        }
        synchronized(formatDate) {
            day.dateText = formatDate.format(day.observedAt)
        }
        val calendar: java.util.Calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = day.observedAt!!.time
        day.observedCalendar = calendar
        day.weatherCode = dateSet.value!!
        day.windChill = AirQualityKeys.normalizeKey(dateSet.value!!)

        val astro = source.astro!![index]
        if (astro != null) {
            day.sunrise = astro.sunrise.time
            day.sunset = astro.sunset.time
        }

        day.uvIndex = source.lifeIndex?.ultraviolet?.get(index)?.description ?: ""
        day.extraIndex = source.lifeIndex?.carWashing?.get(index)?.description ?: ""
        day.dressingLevel = source.lifeIndex?.dressing?.get(index)?.description ?: ""
        day.lifeLevel = source.lifeIndex?.comfort?.get(index)?.description ?: ""
        day.coldLevel = source.lifeIndex?.coldRisk?.get(index)?.description ?: ""

        val humidity = source.humidity?.get(index)?.avg
        if (humidity != null) {
            day.humidity = (humidity * 100).roundToInt().toString() + "%"
        }

        // Runs after the dates block, so the day entry's code replaces the weatherCode and
        // windChill set at 153. Because the night entry is parsed last, observedAt and
        // observedCalendar finish holding the night date, while dateText keeps the formatted date
        // from 148.
        val dayDates = source.dayDates!!
        val nightDates = source.nightDates!!
        val dayEntry = dayDates[index]
        synchronized(parseDate) {
            day.observedAt = parseDate.parse(dayEntry.date)
        }
        day.weatherCode = dayEntry.value!!
        day.windChill = AirQualityKeys.normalizeKey(dayEntry.value!!)
        val nightEntry = nightDates[index]
        synchronized(parseDate) {
            day.observedAt = parseDate.parse(nightEntry.date)
        }
        val nightCalendar = Calendar.getInstance()
        nightCalendar.timeInMillis = day.observedAt!!.time
        day.observedCalendar = nightCalendar
        day.nightWeatherCode = nightEntry.value!!
        day.windChillLabel = AirQualityKeys.normalizeKey(nightEntry.value!!)
        return day
    }

    /**
     * count comes from dates, so null dates gives an empty forecast. dayDates and nightDates must
     * be at least that long. The three lists are filled together, so index i lines up across
     * hourly, daily and dayParts.
     */
    fun toForecast(source: CurrentWeatherSource): WeatherForecast {
        val forecast = WeatherForecast()
        val count: Int = source.dates?.size ?: 0
        val hourly: MutableList<WeatherInfo> = ArrayList(count)
        val daily: MutableList<WeatherInfo> = ArrayList(count)
        val dayParts: MutableList<WeatherInfo> = ArrayList(count)
        forecast.hourly = hourly
        // items and hourly point to the same list object, so a change made through one is seen
        // through the other.
        forecast.items = hourly
        forecast.daily = daily
        forecast.dayParts = dayParts
        var index = 0
        while (index < count) {
            hourly.add(parseHour(source, index))
            daily.add(parseDayPart(source, true, index))
            dayParts.add(parseDayPart(source, false, index))
            index++
        }
        forecast.value = source
        return forecast
    }

    /**
     * Expects dates, wind and temperature in the ForecastResult to be parallel lists that reach
     * index. The date comes from the datetime field rather than date.
     */
    fun parseHourItem(source: ForecastResult, index: Int): WeatherInfo {
        val item = WeatherInfo()
        val dateSet = source.dates!![index]
        synchronized(parseDate) {
            item.observedAt = parseDate.parse(dateSet.datetime)
        }
        val calendar = java.util.Calendar.getInstance()
        calendar.timeInMillis = item.observedAt!!.time
        item.observedCalendar = calendar
        // The note is the hour of day, 0 to 23, followed by a fixed suffix. An entry at 14:30
        // gives "14" plus the suffix.
        item.hourlyNote = item.observedCalendar!!.get(Calendar.HOUR_OF_DAY).toString() +
            StringCipher.decodeString(byteArrayOf(), 165)
        item.weatherCode = dateSet.value!!
        item.windChill = AirQualityKeys.normalizeKey(dateSet.value!!)
        val wind = source.wind!![index]
        item.windDirection = WeatherTimeUtils.compassName(wind.direction)
        item.windName = WeatherTimeUtils.beaufortName(wind.speed)
        item.windLevel = WeatherTimeUtils.beaufortScale(wind.speed)
        item.tempLevel = source.temperature!![index].value!!.roundToInt()
        item.temperature = toText(item.tempLevel)
        return item
    }

    fun parseHourList(source: ForecastResult): WeatherSummary {
        val forecast = WeatherSummary()
        // Null dates gives an empty, non-null items list.
        val count: Int = if (source.dates == null) 0 else source.dates!!.size
        val items: MutableList<WeatherInfo> = ArrayList(count)
        forecast.items = items
        var index = 0
        while (index < count) {
            items.add(parseHourItem(source, index))
            index++
        }
        forecast.value = source
        return forecast
    }

    /**
     * Builds current conditions from fields that the code reads without null checks, except aqi
     * and the life-index descriptions.
     */
    fun parseCurrent(source: RealtimeWeather): WeatherInfo {
        val item = WeatherInfo()
        item.tempLevel = source.temperature.roundToInt()
        item.temperature = toText(item.tempLevel)
        item.weatherCode = source.skycon
        item.windChill = source.skyconText
        item.humidity = (source.humidity * 100).roundToInt().toString() + "%"
        // Visibility is divided by 1000 before formatting, so 8500 becomes 8.5, followed by a
        // fixed suffix.
        item.visibility = numberFormatter.format(source.visibility / 1000.0f) + StringCipher.decodeString(byteArrayOf(), 144)
        item.windDirection = WeatherTimeUtils.compassName(source.wind.direction)
        item.windName = WeatherTimeUtils.beaufortName(source.wind.speed)
        item.windLevel = WeatherTimeUtils.beaufortScale(source.wind.speed)
        item.apparentTemperature = source.apparentTemperature.toString()
        val aqi = source.airQuality.aqi
        // A missing aqi becomes "0", and the level is then computed for 0.
        item.airQualityIndex = toText(if (aqi != null) aqi.chnValue.roundToInt() else 0)
        item.airQualityLevel = WeatherTimeUtils.levelValue(item.airQualityIndex.toString().toInt())
        item.uvIndex = WeatherTimeUtils.levelName(source.lifeIndex.detail.index)
        item.extraIndex = source.lifeIndex.brief.description ?: ""
        item.dressingLevel = source.lifeIndex.overview.description ?: ""
        item.lifeLevel = source.lifeIndex.summary.description ?: ""
        item.coldLevel = source.lifeIndex.digest.description ?: ""
        return item
    }

    fun toText(value: Int): String {
        return value.toString()
    }

    /**
     * Returns (low, high) as strings. Null or empty items gives a fixed placeholder pair instead.
     */
    fun temperatureRange(source: WeatherSummary): Pair<String, String> {
        val samples = source.items
        if (samples.isNullOrEmpty()) {
            return Pair(StringDecoder.decodeString(byteArrayOf(), 147), StringCipher.decodeString(byteArrayOf(), 114))
        }
        // Both bounds start at the first sample's value. Every temperature text must parse as an
        // Int, or NumberFormatException is thrown. The values 3, -1 and 7 give ("-1", "7").
        var high = samples[0].temperature.toString().toInt()
        var low = high
        for (sample in samples) {
            val temperature = sample.temperature.toString().toInt()
            if (temperature > high) {
                high = temperature
            }
            if (temperature < low) {
                low = temperature
            }
        }
        return Pair(low.toString(), high.toString())
    }

    /**
     * Returns one WeatherItem2 per dates entry, or an empty list when dates is null. Each entry
     * has the length requirements of parseDaySummary.
     */
    fun parseDays(source: CurrentWeatherSource): List<WeatherItem2> {
        val days: MutableList<WeatherItem2> = ArrayList()
        val count: Int = source.dates?.size ?: 0
        var index = 0
        while (index < count) {
            days.add(parseDaySummary(source, index))
            index++
        }
        return days
    }

}
