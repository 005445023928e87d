package app.widget.refresh

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.config2.ConfigFacade
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.google.common.util.concurrent.ListenableFuture
import com.qds.h.StringDecoder
import com.u.widget.RemoteWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Воркер фонового обновления виджетов.
 *
 * Загружает конфигурацию, при пустом кэше сохраняет её элементы, перерисовывает все
 * установленные виджеты и при успехе планирует следующий запуск; иначе просит повтор.
 */
class WidgetUpdateWorker(
    context: Context,
    parameters: WorkerParameters,
) : ListenableWorker(context, parameters) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 243)
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result> ->
            startUpdate(this, completer)
        }
    }

    private fun startUpdate(
        worker: WidgetUpdateWorker,
        completer: CallbackToFutureAdapter.Completer<Result>,
    ): Job {
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 179))
        val context = worker.applicationContext
        return GlobalScope.launch(Dispatchers.Default) {
            //    В корутине, то есть не блокируем
            worker.update(context, completer)
        }
    }

    private suspend fun update(
        context: Context,
        completer: CallbackToFutureAdapter.Completer<Result>,
    ): Boolean {
        Log2.traceTagged(StringDecoder.decode(byteArrayOf(), 65), Base64Decryptor.decrypt(byteArrayOf(), 169))
        val configFacade = ConfigFacade.getInstance()
        val config = configFacade.loadConfig()
        val configValue = config.value
        val sectionItems = configValue?.items

        withContext(Dispatchers.Main) {
            val scheduler = WidgetRefresher
            //                синхронизировать потоки, чтобы не было пустых
            val threadCacheItems = scheduler.getInstance().items
            if (threadCacheItems.isNullOrEmpty()) {
                scheduler.storeItems(sectionItems)
            }
            //        не дожидаясь обновления обновить виджеты
            val updateWidgets = refreshAppWidgets(context)
            //        и если обновили, то еще в планировщике
            if (updateWidgets >= 0) {
                completer.set(Result.success())
                scheduler.enqueueRefreshWork(context, 2)
            } else {
                completer.set(Result.retry())
            }
        }
        return false
    }

    /**
     * Находит все установленные виджеты этого провайдера на устройстве и перерисовывает их.
     *
     * Для каждого ID в отдельной корутине строятся свежие `RemoteViews`, которые передаются
     * в `appWidgetManager.updateAppWidget(id, views)`.
     *
     * @return количество виджетов, 0 если их нет, или -1, если запуск обновления упал
     */
    private fun refreshAppWidgets(context: Context): Int {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = try {
            appWidgetManager.getAppWidgetIds(ComponentName(context, RemoteWidgetProvider::class.java))
        } catch (e: Exception) {
            intArrayOf()
        }

        if (widgetIds.isEmpty()) {
            return 0
        }
        val widgetRefresher = WidgetRefresher()
        var updatedCount = -1
        try {
            widgetIds.forEach { widgetId ->
                GlobalScope.launch {
                    val views = widgetRefresher.buildRemoteViews(context)
                    appWidgetManager.updateAppWidget(widgetId, views)
                }
            }
            updatedCount = widgetIds.size
        } catch (e: Exception) {
        }

        return updatedCount
    }

}
