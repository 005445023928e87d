/*
 * App widget provider that schedules a periodic refresh through WeatherWidgetProvider when widgets
 * are first enabled. On each update it rebuilds every widget's views from one shared
 * WeatherWidgetProvider instance, and it logs and clears the views of deleted widgets.
 */
package com.velraria

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2
import app.notification.WeatherWidgetProvider
import com.qds.h.StringDecoder

class WidgetProvider : AppWidgetProvider() {

    private val updater = WeatherWidgetProvider()

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // A null context returns early, so no update is scheduled.
        val ctx = context ?: return
        WeatherWidgetProvider.scheduleUpdate(ctx, 60L)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        for (widgetId in appWidgetIds) {
                // Each id gets views built from the same context with no per-widget input.
                appWidgetManager.updateAppWidget(widgetId, updater.buildWidgetViews(context))
            }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Log2.printLine(
            StringDecoder.decodeString(byteArrayOf(), 66),
            Base64Decryptor.decodeString(byteArrayOf(), 136)
        )
        context.getSystemService(AppWidgetManager::class.java)?.updateAppWidget(appWidgetIds, null)
    }
}
