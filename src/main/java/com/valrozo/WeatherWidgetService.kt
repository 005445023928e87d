/*
 * Feeds a home-screen collection widget: the service hands each request a factory that pulls the
 * widget id and item list from WidgetProvider's state, in onCreate and again on each
 * onDataSetChanged. The host then asks for a fixed count of rows and builds each one through
 * WidgetRemoteViews, logging each step.
 */
package com.valrozo

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.log2.Log2
import app.auth.model.NewsItem
import app.widget.pin.remote.WidgetRemoteViews
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import com.client.widget.WidgetProvider

class WeatherWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WeatherViewsFactory(this)
    }

    class WeatherViewsFactory(private val context: Context) : RemoteViewsFactory {

        /**
         * Null until onCreate runs; replaced as a whole on each refresh.
         */
        private var items: List<NewsItem>? = null
        private var widgetId = 0

        companion object {
            @JvmField
            val TAG = Base64Decryptor.decodeString(byteArrayOf(), 111)
        }

        override fun onCreate() {
            Log2.debug(StringDecoder.decodeString(byteArrayOf(), 174), Base64Decryptor.decodeString(byteArrayOf(), 168))
            val itemListState = WidgetProvider.getState()
            widgetId = itemListState.state
            items = itemListState.items
        }

        override fun onDestroy() {
            Log2.debug(Base64Decryptor.decodeString(byteArrayOf(), 243), StringDecoder.decodeString(byteArrayOf(), 203))
        }

        override fun getCount(): Int {
            // The row count is fixed at 8 regardless of items, so rows past the list's end get a
            // null item.
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews? {
            // getOrNull gives null both before the list is loaded and for positions past its end,
            // e.g. position 5 with a 3-item list.
            val item = items?.getOrNull(position)
            Log2.debug(StringDecoder.decodeString(byteArrayOf(), 234), Base64Decryptor.decodeString(byteArrayOf(), 188) + item)
            return WidgetRemoteViews().apply { updateItem(position, item, widgetId) }
        }

        override fun getLoadingView(): RemoteViews? {
            // Returning null lets the host use its default loading view.
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun onDataSetChanged() {
            Log2.debug(StringDecoder.decodeString(byteArrayOf(), 197), Base64Decryptor.decodeString(byteArrayOf(), 181))
            val itemListState = WidgetProvider.getState()
            widgetId = itemListState.state
            items = itemListState.items
        }

    }

}
