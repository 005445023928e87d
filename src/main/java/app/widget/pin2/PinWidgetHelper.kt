/*
 * Asks the launcher to pin WidgetProvider's widget and pushes refreshes to widgets already placed.
 * Every public method returns false below Android O, so getAppWidgetManager, which needs M, is
 * only reached on O and later. update() builds a fresh WidgetRemoteViews2 for each widget id and
 * sends it whole. notifyDataChanged() only tells each widget's list view cgn to reload its adapter
 * data. Exceptions inside both refresh methods and the id lookup are caught, printed and reported
 * as false.
 */
package app.widget.pin2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.auth.session.TokenStore
import app.log.Logger2
import app.common.util.AppContext
import app.widget.pin.remote.WidgetRemoteViews2
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.qds.h.StringDecoder
import com.veldedex.weather.R
import com.client.widget.WidgetProvider

object PinWidgetHelper {

    @JvmField
    val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 142)

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAppWidgetManager(context: Context): AppWidgetManager {
        // !! turns a missing service into a NullPointerException.
        return context.getSystemService(AppWidgetManager::class.java)!!
    }

    private fun hasWidgetInstances(appWidgetManager: AppWidgetManager, componentName: ComponentName): Boolean {
        return try {
            val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
            // A null or an empty id array both mean no widget is placed. Any exception during the
            // lookup also reads as false.
            widgetIds != null && widgetIds.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val appWidgetManager = getAppWidgetManager(context)
        val componentName = ComponentName(context, WidgetProvider::class.java)
        //桌面不支持固定小部件时直接退出
        val isRequestPinAppWidgetSupported = appWidgetManager.isRequestPinAppWidgetSupported
        // A callback is built only when the launcher supports pin requests, so a null callback
        // below doubles as the unsupported signal.
        val callback: PendingIntent? = if (isRequestPinAppWidgetSupported) {
            // FLAG_CANCEL_CURRENT drops any earlier callback on request code 0 before this one is
            // created. The empty Intent names no receiver.
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }
        if (callback == null) {
            Logger2.logWithToken(TokenStore.instance, StringDecoder.decodeString(byteArrayOf(), 243), Base64Decryptor.decodeString(byteArrayOf(), 237))
            return false
        }

        // True means the request reached the launcher, not that the user placed the widget. The
        // result is logged before it is returned.
        val isSuccess = appWidgetManager.requestPinAppWidget(componentName, null, callback)
        Logger2.logWithToken(TokenStore.instance, StringDecoder.decodeString(byteArrayOf(), 222), TextBuilder.concatDecoded(byteArrayOf(), 16, StringBuilder(), isSuccess))
        return isSuccess
    }

    fun isPinWidgetAvailable(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val appWidgetManager = getAppWidgetManager(context)
        val componentName = ComponentName(context, WidgetProvider::class.java)
        return hasWidgetInstances(appWidgetManager, componentName)
    }

    fun notifyDataChanged(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        return try {
            val appWidgetManager = getAppWidgetManager(AppContext.getContext())
            val componentName = ComponentName(AppContext.getContext(), WidgetProvider::class.java)
            // A null id array counts as success with nothing to notify, and an empty array
            // likewise returns true.
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName) ?: return true
            // notifyAppWidgetViewDataChanged makes the list's adapter factory reload through
            // onDataSetChanged without resending the whole layout.
            appWidgetIds.forEach { id ->
                appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.cgn)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    //刷新所有已添加的小部件
    fun update(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        return try {
            val appWidgetManager = getAppWidgetManager(AppContext.getContext())
            val componentName = ComponentName(AppContext.getContext(), WidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName) ?: return true
            // Each id gets a new WidgetRemoteViews2 filled by update(). An exception partway
            // through leaves the earlier ids updated and returns false.
            appWidgetIds.forEach { id ->
                val remoteViews = WidgetRemoteViews2().apply { update() }
                appWidgetManager.updateAppWidget(id, remoteViews)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
