/*
 * A card view that shows the current weather and the day's temperature range, and reads a spoken
 * weather summary when its voice animation is tapped. The setters store current, daily and hourly
 * data in fields and fill the bound views. buildSummary later joins those fields with the selected
 * location into one sentence for SpeechManager. The speech listener registered at construction
 * keeps the animation and background sound in step with playback. bindLifecycle must be called
 * before either the voice or link click does anything, and it also resets playback when the owner
 * pauses or stops.
 */
package com.peltanex

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.common.ui.ToastUtils
import app.router.navigation.Navigator
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2
import app.weather.model2.WeatherForecast
import app.weather.model2.WeatherInfo
import app.weather.model2.WeatherSummary
import app.weather.model2.WeatherTimeUtils
import app.weather.model.ForecastData
import app.data.cache.LocationRepository
import app.weather.ui.main.card.ad.controller.AdController
import app.weather.ui.main.card.binding.ItemWeatherBinding
import app.ui.binding.mapper.analytics.EventTracker
import app.weather.ui.main.card.helper.SpeechManager
import app.weather.ui.main.card.helper.displayText
import app.weather.icons.setWeatherCardBackground
import app.weather.icons.setWeatherIcon
import app.weather.ui.main.card.helper.textOrDefault
import com.veldedex.weather.R
import com.quararo.audio.SoundService
import com.qds.h.StringDecoder
import java.util.Date

class WeatherWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, so every later method can rely on the views already existing.
     */
    private val binding: ItemWeatherBinding
    private var tempText = ""
    private var dateText = ""
    /**
     * The link click only navigates while this is non-empty.
     */
    private var linkUrl = ""
    /**
     * realData, dayData and hoursData stay null until their setters run, and buildSummary gives up
     * while any of them is missing.
     */
    private var realData: WeatherInfo? = null
    private var dayData: WeatherInfo? = null
    private var hoursData: WeatherSummary? = null

    init {
        // The layout is inflated with attachToRoot true, so the inflated views become children of
        // this widget.
        val inflater = context.getSystemService(StringDecoder.decodeString(byteArrayOf(), 158)) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.jjp, this, true)
        // Registered at construction so the listener is in place before any speak call can start.
        registerSpeechListener()
    }

    // Lowest and highest hourly temperature.
    private fun getTemperature(): Pair<Int, Int>? {
        if (hoursData != null && hoursData?.items?.isEmpty() == false) {
            val list = hoursData?.items!!
            var min = list[0].temperature.toString().toInt()
            var max = min
            list.forEach { item ->
                val current = item.temperature.toString().toInt()
                if (current > max) max = current
                if (current < min) min = current
            }
            return Pair(min, max)
        }
        return null
    }

    // Weather names of the first and the last hourly entry.
    private fun getWeaterName(): Pair<String, String>? {
        // With a single hourly entry, the first and last names are the same entry, so buildSummary
        // takes its single-description branch.
        if (hoursData != null && hoursData?.items?.isEmpty() == false) {
            val list = hoursData!!.items!!
            return Pair(
                    list[0].windName.toString(),
                    list[list.size - 1].windName.toString()
            )
        }
        return null
    }

    /**
     * An empty summary only shows a toast. Otherwise the text is spoken, and any text
     * SpeechManager hands back to the callback is shown as a toast.
     */
    private fun speakWeather() {
        val summary = buildSummary()
        if (summary.isEmpty()) {
            ToastUtils.showShort(Base64Decryptor.decodeString(byteArrayOf(), 155))
            return
        }
        SpeechManager.instance.speak(summary) { text ->
            ToastUtils.showShort(text)
        }
    }

    private fun buildSummary(): String {
        // The checks run in order, and the first missing piece (hourly names, day data, current
        // data, selected location) makes the whole summary empty.
        val (minWaterDes, maxWaterDes) = getWeaterName()
                ?: return ""

        val dayDataTemp = dayData ?: return ""
        val realDataTemp = realData ?: return ""
        val selectedLocation = LocationRepository.selectedLocationLiveData.value ?: return ""
        if (hoursData == null) return ""
        // The wrapper from the repository is non-null here, but its inner value is asserted
        // non-null and must be set.
        val locationName = selectedLocation.value!!.displayName()

        // The formatted current time must parse as a whole number, or toInt throws.
        val hour = WeatherTimeUtils.formatDate(Date(System.currentTimeMillis()), StringDecoder.decodeString(byteArrayOf(), 102)).toInt()

        // The range is inclusive. Hour 18 takes the first prefix and hour 19 the second.
        val timePrefix = if (hour in 0..18) {
            StringDecoder.decodeString(byteArrayOf(), 169)
        } else {
            Base64Decryptor.decodeString(byteArrayOf(), 35)
        }

        val summary = StringBuffer()
                .append(Base64Decryptor.decodeString(byteArrayOf(), 119))
                .append(timePrefix)
                .append(locationName)
                .append(StringDecoder.decodeString(byteArrayOf(), 98))
                .append(
                        dayDataTemp.tempLow.toString() +
                                StringDecoder.decodeString(byteArrayOf(), 111) +
                                dayDataTemp.tempHigh + StringDecoder.decodeString(byteArrayOf(), 146)
                )
                .apply {
                    // Equal names give one description. Different ones, for example a first entry
                    // unlike the last, give the first name, the connector character and the last
                    // name.
                    if (minWaterDes == maxWaterDes) {
                        append(Base64Decryptor.decodeString(byteArrayOf(), 128))
                                .append(minWaterDes)
                    } else {
                        append(StringDecoder.decodeString(byteArrayOf(), 252))
                                .append(minWaterDes)
                                .append('转')
                                .append(maxWaterDes)
                    }
                    // The comma separates the sky description from the wind and air-quality part
                    // that follows.
                    append(',')
                }
                .append(
                        realDataTemp.windDirection.toString() +
                                realDataTemp.windLevel +
                                StringDecoder.decodeString(byteArrayOf(), 127) +
                                realDataTemp.airQualityIndex
                )

        return summary.toString()
    }

    private fun bindFragmentManager(fragmentManager: FragmentManager) {}

    private fun registerSpeechListener() {
        // Callbacks may arrive off the main thread, so each one touches the animation directly
        // only on the main looper and otherwise posts to it.
        SpeechManager.instance.setSpeechListener(object : UtteranceProgressListener() {
            override fun onDone(utteranceId: String?) {
                Log2.alert(StringDecoder.decodeString(byteArrayOf(), 196))
                SoundService.pause(context)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Setting frame 0 before pausing leaves the animation at its start, ready for
                    // the next onStart.
                    binding.voiceAnimation.setFrame(0)
                    binding.voiceAnimation.pauseAnimation()
                } else {
                    Handler(Looper.getMainLooper()).post {
                        binding.voiceAnimation.setFrame(0)
                        binding.voiceAnimation.pauseAnimation()
                    }
                }
            }

            override fun onError(utteranceId: String?) {
                Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 173))
                SoundService.pause(context)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    binding.voiceAnimation.setFrame(0)
                    binding.voiceAnimation.pauseAnimation()
                } else {
                    Handler(Looper.getMainLooper()).post {
                        binding.voiceAnimation.setFrame(0)
                        binding.voiceAnimation.pauseAnimation()
                    }
                }
            }

            // Start of playback shows a toast, starts the sound service and runs the animation.
            override fun onStart(utteranceId: String?) {
                Log2.alert(Base64Decryptor.decodeString(byteArrayOf(), 77))
                ToastUtils.postShort(StringDecoder.decodeString(byteArrayOf(), 237))
                SoundService.play(context)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    binding.voiceAnimation.playAnimation()
                } else {
                    Handler(Looper.getMainLooper()).post {
                        binding.voiceAnimation.playAnimation()
                    }
                }
            }
        })
    }

    /**
     * Reads the card's bottom edge within its parent, which is 0 until layout has run.
     */
    fun getCardViewBottom(): Int = binding.cardView.bottom

    /**
     * Each call adds another lifecycle observer and replaces both click listeners, so it is meant
     * to be called once per owner.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner, adController: AdController, baseActivity: Activity) {
        binding.voiceAnimation.setOnClickListener {
            EventTracker.trackVoiceClick()
            speakWeather()
        }

        SpeechManager.instance.bind(context, lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                Log2.alert(StringDecoder.decodeString(byteArrayOf(), 130) + event)
                // Both ON_PAUSE and ON_STOP stop the sound and reset the animation, so leaving the
                // screen silences the card even mid-speech.
                if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_PAUSE) {
                    SoundService.pause(context)
                    binding.voiceAnimation.setFrame(0)
                    binding.voiceAnimation.pauseAnimation()
                }
            }
        })

        binding.linkView.setOnClickListener {
            EventTracker.trackLinkClick()
            // The click is tracked even when there is no link, but ad completion and navigation
            // happen only with a link.
            if (linkUrl.isNotEmpty()) {
                adController.finishClick(true)
                Navigator.navigate(context, Navigator.RouteParams(linkUrl, StringDecoder.decodeString(byteArrayOf(), 120)))
            }
        }
    }

    /**
     * Only the first forecast item is used, so items must be non-null and non-empty. With low 12
     * and high 20, the range shows 12, the separator, then 20.
     */
    fun setDaysData(data: WeatherForecast) {
        val item = data.items!![0]
        dayData = item
        dateText = item.tempHigh.toString()
        tempText = item.tempLow.toString()
        binding.tempRangeText.text = "${item.tempLow}${Base64Decryptor.decodeString(byteArrayOf(), 5)}${item.tempHigh}"
    }

    /**
     * Only stores the data. Nothing is drawn from it here, and it feeds the spoken summary alone.
     */
    fun setHoursData(data: WeatherSummary) {
        hoursData = data
    }

    fun setMinuteData(data: ForecastData) {}

    /**
     * Besides filling the text and icon views, this makes the voice animation visible, so the
     * speak control appears only after current data arrives.
     */
    fun setRealData(data: WeatherInfo) {
        realData = data
        // textOrDefault is given a fallback string for the air-quality value, and the result is
        // prefixed with a space.
        binding.airQualityText.text = " ${textOrDefault(data.airQualityIndex, Base64Decryptor.decodeString(byteArrayOf(), 105))}"
        binding.temperatureText.text = displayText(data.temperature) + ""
        binding.windNameText.text = displayText(data.windName)
        binding.windText.text = displayText(data.windDirection) + data.windLevel + ""
        binding.humidityText.text = displayText(data.humidity)
        setWeatherIcon(binding.weatherIcon, data)
        binding.voiceAnimation.visibility = View.VISIBLE
        setWeatherCardBackground(binding.backgroundImage, data)
    }
}
