/*
 * Builds the widget's RemoteViews from the current clock and from WidgetProvider state. update()
 * fills the date texts and the headline text with its three click targets. It also binds the list
 * view to WeatherWidgetService with a click template. Every step reads AppContext, so the
 * application context must exist before an instance is built. A fresh instance is filled by
 * update() and then handed to AppWidgetManager, as PinWidgetHelper.update does for each widget id.
 */
package app.widget.pin.remote

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.common.util.AppContext
import app.lifecycle.dispatch.DpSdkInitializer
import app.strings.codec.base64.Base64Decryptor
import com.lorronex.WebViewActivity
import com.qds.h.StringDecoder
import com.veldedex.weather.R
import com.search.SearchActivity
import com.veltazo.launch.ContainerActivity
import com.client.widget.WidgetProvider
import com.valrozo.WeatherWidgetService
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WidgetRemoteViews2 : RemoteViews(
    AppContext.getContext().packageName,
    R.layout.mbs
) {

    companion object WeekdayHolder {
        @JvmField
        val EXTRA_ITEM_TITLE: String = Base64Decryptor.decodeString(byteArrayOf(), 152)
        /**
         * DateFormatSymbols.weekdays has an empty entry at index 0 and Sunday to Saturday at 1 to
         * 7. Dropping the first entry leaves seven names indexed from 0. They are captured once,
         * in the default locale, when the class loads.
         */
        private val weekdays: List<String> = DateFormatSymbols.getInstance().weekdays.drop(1)

        fun getWeekdays(): List<String> = weekdays
    }

    private fun bindListAdapter() {
        //list view adapter
        val serviceIntent = Intent(AppContext.getContext(), WeatherWidgetService::class.java)
        // Gives the service intent a data URI made from its own contents. Data takes part in
        // Intent comparison, which the remote adapter binding uses to tell intents apart.
        serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
        setRemoteAdapter(R.id.cgn, serviceIntent)

        val templateIntent = Intent(AppContext.getContext(), ContainerActivity::class.java)
        // Each list row click is filled into this template, and this extra carries the list view
        // id.
        templateIntent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 20), R.id.cgn)
        // Request code 3 keeps this PendingIntent apart from the one on request code 1, which can
        // also target ContainerActivity. FLAG_UPDATE_CURRENT replaces the extras of any existing
        // match.
        setPendingIntentTemplate(R.id.cgn, PendingIntent.getActivity(AppContext.getContext(), 3, templateIntent, PendingIntent.FLAG_UPDATE_CURRENT))
    }

    private fun bindDate() {
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        
        val dateFormat = SimpleDateFormat(StringDecoder.decodeString(byteArrayOf(), 82), Locale.getDefault())
        val monthFormat = SimpleDateFormat(Base64Decryptor.decodeString(byteArrayOf(), 155), Locale.getDefault())
        
        setTextViewText(R.id.h_1, dateFormat.format(calendar.time))
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Wednesday (4) reads weekdays[3].
        setTextViewText(R.id.dqr, weekdays[dayOfWeek - 1])
        setTextViewText(R.id.aof, monthFormat.format(calendar.time))
    }

    private fun bindWeather() {
        val itemState = WidgetProvider.getState()
        // An empty headline falls back to a decoded prefix followed by the state's firstTitle.
        val headlineText = if (itemState.headline.isNotEmpty()) itemState.headline else Base64Decryptor.decodeString(byteArrayOf(), 107) + itemState.firstTitle
        setTextViewText(R.id.d19, headlineText)

        val pendingIntent = PendingIntent.getActivity(
            AppContext.getContext(),
            0,
            Intent(
                AppContext.getContext(),
                SearchActivity::class.java
            ).apply {
                putExtra(Base64Decryptor.decodeString(byteArrayOf(), 218), itemState.headline)
            },
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setOnClickPendingIntent(R.id.d19, pendingIntent)

        val headlineUrl = itemState.headline
        // A non-empty headline opens WebViewActivity with the headline and its session value.
        // Otherwise ContainerActivity is opened with firstTitle.
        val launchIntent = if (headlineUrl.isNotEmpty()) {
            Intent(AppContext.getContext(), WebViewActivity::class.java).apply {
                putExtra(
                    StringDecoder.decodeString(byteArrayOf(), 50), headlineUrl)
                putExtra(Base64Decryptor.decodeString(byteArrayOf(), 158), DpSdkInitializer.instance.getSessionValue(headlineUrl))
                putExtra(StringDecoder.decodeString(byteArrayOf(), 43), 2)
            }
        } else {
            Intent(AppContext.getContext(), ContainerActivity::class.java).apply {
                putExtra(Base64Decryptor.decodeString(byteArrayOf(), 205), itemState.firstTitle)
            }
        }
        setOnClickPendingIntent(
            R.id.kqz,
            PendingIntent.getActivity(AppContext.getContext(), 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )

        // Sends a broadcast with a fixed action back to WidgetProvider, using request code 2 so it
        // stays distinct from the activity intents.
        setOnClickPendingIntent(
            R.id.uzi,
            PendingIntent.getBroadcast(
                AppContext.getContext(),
                2,
                Intent(AppContext.getContext(), WidgetProvider::class.java).apply {
                    action = StringDecoder.decodeString(byteArrayOf(), 37)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * Must be called before the views are passed to AppWidgetManager. Each bind step sets its own
     * view ids.
     */
    fun update() {
        bindDate()
        bindWeather()
        bindListAdapter()
    }
}
