/*
 * An app widget provider that keeps one shared ItemListState in its companion and reacts to widget
 * lifecycle broadcasts. Callers change that state through setText, setLevel and setItems, which
 * all go through getState. Enabling the widget schedules updates through WidgetUpdater, and
 * disabling it cancels them. Each lifecycle callback logs an event. For one specific action,
 * onReceive sets the level to 1 and refreshes the pinned widget when no items are loaded, then
 * requests a widget update. onUpdate builds a new WidgetRemoteViews2 for each widget id and pushes
 * it to the AppWidgetManager.
 */
package com.client.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.strings.codec.base64.Base64Decryptor
import app.log2.Log2
import app.auth.model.NewsItem
import app.auth.session.TokenStore
import ads.cpu.feed.ItemListState
import app.widget.pin2.PinWidgetHelper
import app.widget.pin.remote.WidgetRemoteViews2
import app.scheduler.tasks.WidgetUpdater
import com.qds.h.StringDecoder
import java.util.concurrent.atomic.AtomicReference

class WidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * The state shared by every provider instance; init sets it to a non-null state, but
         * getState still copes with null.
         */
        private val sharedState: AtomicReference<ItemListState?>

        @JvmField
        val jobTag: String

        @JvmField
        val logTag: String

        @JvmField
        val prefsName: String

        /**
         * Returns the stored state, first creating and storing a new one if the reference holds
         * null, so callers never get null.
         */
        fun getState(): ItemListState {
            var state = sharedState.get()
            if (state == null) {
                state = ItemListState()
                sharedState.set(state)
            }
            return state
        }

        fun setText(text: String?) {
            // A null text is stored as an empty string, so the headline set here is never null.
            getState().headline = text ?: ""
        }

        fun setLevel(level: Int) {
            getState().state = level
        }

        fun setItems(items: List<NewsItem>?) {
            // The list, which may be null, goes to setItemsAndUpdate on the shared state.
            getState().setItemsAndUpdate(items)
        }

        /**
         * Runs once when the companion is first loaded, so these fields have values before any of
         * them is read.
         */
        init {
            sharedState = AtomicReference(ItemListState())
            jobTag = StringDecoder.decodeString(byteArrayOf(), 202)
            logTag = StringDecoder.decodeString(byteArrayOf(), 134)
            prefsName = Base64Decryptor.decodeString(byteArrayOf(), 44)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Log2.Logger2.log(
            TokenStore,
            StringDecoder.decodeString(byteArrayOf(), 129),
            Base64Decryptor.decodeString(byteArrayOf(), 42)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Log2.Logger2.log(
            TokenStore,
            Base64Decryptor.decodeString(byteArrayOf(), 168),
            Base64Decryptor.decodeString(byteArrayOf(), 193)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Log2.Logger2.log(TokenStore, StringDecoder.decodeString(byteArrayOf(), 144),
            StringDecoder.decodeString(byteArrayOf(), 74))
        // The platform calls onDisabled when the last instance of this widget is removed, so all
        // scheduled update work is cancelled then.
        WidgetUpdater.INSTANCE.cancelAll()
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Log2.Logger2.log(TokenStore, Base64Decryptor.decodeString(byteArrayOf(), 231),
            StringDecoder.decodeString(byteArrayOf(), 167))
        // The platform calls onEnabled when the first instance is placed, which starts the
        // scheduled updates.
        WidgetUpdater.INSTANCE.scheduleUpdate()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Calling super first lets the base class dispatch the standard widget broadcasts to
        // onUpdate, onDeleted and the other callbacks.
        super.onReceive(context, intent)
        // A null context or intent ends handling here, after the base class has already seen the
        // broadcast.
        if (context == null || intent == null) return

        // Intents without an action are ignored.
        val action = intent.action ?: return
        Log2.Logger2.log(
            TokenStore,
            Base64Decryptor.decodeString(byteArrayOf(), 68),
            TextBuilder.insertSlash(
                byteArrayOf(), 73,
                StringBuilder(),
                action
            )
        )
        // Only this one action gets extra handling; all other actions are just logged.
        if (action == StringDecoder.decodeString(byteArrayOf(), 18)) {
            // nothing loaded yet: reset the level and refresh the pinned widget
            if (getState().items.isNullOrEmpty()) {
                setLevel(1)
                PinWidgetHelper.update()
                PinWidgetHelper.notifyDataChanged()
            }
            // The update is requested with 0 whether or not the level was reset above.
            WidgetUpdater.INSTANCE.scheduleWidgetUpdate(0)
        }
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Log2.Logger2.log(TokenStore, Base64Decryptor.decodeString(byteArrayOf(), 136),
            Base64Decryptor.decodeString(byteArrayOf(), 221))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log2.Logger2.log(
            TokenStore,
            StringDecoder.decodeString(byteArrayOf(), 74),
            StringDecoder.decodeString(byteArrayOf(), 152)
        )
        // If any argument is null, no widget is refreshed.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            var i = 0
            while (i < appWidgetIds.size) {
                // Each widget id gets its own new views object, filled by update() before it is
                // handed to the manager.
                val rv = WidgetRemoteViews2()
                rv.update()
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetIds[i], rv)
                i++
            }
        }
    }
}
