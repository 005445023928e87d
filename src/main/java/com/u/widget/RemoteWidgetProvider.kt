package com.u.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.widget.refresh.WidgetRefresher

/** The hot-word widget (layout f2l): WidgetUpdateWorker draws it and schedules the next refresh. */
class RemoteWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetRefresher.enqueueRefreshWork(context, 0L)
    }
}
