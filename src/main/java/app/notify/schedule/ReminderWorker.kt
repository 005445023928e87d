/*
 * Runs as a WorkManager task that finishes its future from a coroutine instead of returning a
 * result directly. startWork wraps launchCheck in CallbackToFutureAdapter. launchCheck first asks
 * checkMorningWindow whether the clock and a stored KvCache timestamp already settle the run. Only
 * if they don't does it inspect three ContentRepository values and choose retry or success. Each
 * path that finishes normally sets the completer once and then returns, so no result is set twice.
 */
package app.notify.schedule

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.cache.store.KvCache
import app.data.cache.ContentRepository
import app.base.ui.common.core.util.NamedValue
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.google.common.util.concurrent.ListenableFuture
import com.qds.h.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通过 WorkManager 实现的定时提醒任务。
 *
 * - 不在早晨窗口（05:00 - 12:59）内时，直接以成功结束。
 * - 早晨窗口内，如果今日已记录过提醒时间，则以成功结束。
 * - 否则，所需数据尚未全部成功加载时请求重试；全部加载成功后切换到主线程，再以成功结束。
 */
class ReminderWorker(context: Context,        // 应用程序上下文
                     params: WorkerParameters // Worker 参数
                     ) : ListenableWorker(context, params) { // 继承自 ListenableWorker，支持异步 Future 操作

    companion object {
        @JvmField
        val TAG = StringDecoder.decodeString(byteArrayOf(), 225) // 解码 TAG，常用于日志标记
    }

    /**
     * 启动 Worker 执行主逻辑。
     *
     * @return 一个 ListenableFuture<Result> 对象，用于表示 Worker 的结果
     */
    override fun startWork(): ListenableFuture<Result> { // 使用 CallbackToFutureAdapter 异步返回结果

        // The receiver is captured explicitly so the lambda can hand this worker to launchCheck.
        val worker = this@ReminderWorker
        // getFuture passes the lambda a Completer, and the returned future resolves only when the
        // coroutine calls completer.set. startWork therefore returns at once while the check runs
        // in the background.
        return CallbackToFutureAdapter.getFuture { completer ->
            launchCheck(worker, completer) // 启动的 Job 作为 Future 的调试标签返回
        }
    }

    /**
     * 启动异步协程进行推送条件判断。
     *
     * @param completer 异步完成时调用 completer.set(Result) 来返回结果
     * @return Job 可用于控制协程生命周期
     */
    private fun launchCheck(worker: ReminderWorker, // ReminderWorker 实例，用于访问成员方法
                            completer: Completer<Result> // 回调完成器，用于设置 Worker 的执行结果
                            ): Job =
        // 在 GlobalScope 中启动协程
        GlobalScope.launch {

            // 获取当前 Calendar 实例，用于后续小时和分钟提取
            val calendar = Calendar.getInstance()

            // True means checkMorningWindow has already set a success result, either because the
            // hour is outside 05:00-12:59 or because a reminder was recorded today. The coroutine
            // must stop here rather than reach another completer.set.
            val isMorning =
                worker.checkMorningWindow(calendar, completer)
            if (isMorning) {
                return@launch
            }

            // 所需数据尚未全部成功加载时，请求稍后重试
            val realtime = ContentRepository.realtimeWeather.value as NamedValue<*>?
            val forecast = ContentRepository.forecast.value as NamedValue<*>?
            val source = ContentRepository.weatherSource.value as NamedValue<*>?
            if (realtime == null || !realtime.isConstant || forecast == null || !forecast.isConstant || source == null
                || !source.isConstant) {
                // Each of the three values must be non-null and report isConstant. If any one
                // fails, retry asks WorkManager to run the worker again later under its backoff
                // policy.
                completer.set(Result.retry())

                Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 56))
                    .info(Base64Decryptor.decodeString(byteArrayOf(), 32))

                return@launch
            }

            withContext(Dispatchers.Main) {
            }

            // Reached only after the morning check returned false and all three repository values
            // passed, which makes this the only success path outside checkMorningWindow.
            completer.set(Result.success())

            Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 3))
                .warnMessage(StringDecoder.decodeString(byteArrayOf(), 26))
        }

    /**
     * 判定早晨窗口（05:00-12:59）内今日是否已记录过提醒时间。
     * 不在窗口内或今日已记录过时，以成功结束任务并返回 true，否则返回 false。
     *
     * @param calendar 当前的 Calendar 实例
     * @param completer 用于在成功时返回 Result，并防止后续重复检查
     * @return true 表示已处理，无需继续
     */
    private suspend fun checkMorningWindow(calendar: Calendar,
                                           completer: Completer<Result>): Boolean {
        // For example, 12:59 gives hour 12, which lies inside 5 until 13, so the stored timestamp
        // is checked. 13:00 gives hour 13 and takes the else branch.
        val hour = calendar[Calendar.HOUR_OF_DAY] // 获取当前小时，用于判断是否在 5 到 12:59 之间
        val minute = calendar[Calendar.MINUTE] // 获取当前分钟，用于记录时间
        return if (hour in 5 until 13) {
            // 早晨窗口内，获取上次记录的提醒时间戳
            val lastTimeMorningReminder = KvCache.getLong(Base64Decryptor.decodeString(byteArrayOf(), 249),
                                                          0L) // 从本地存储读取上次提醒的时间戳

            // The default 0L stands for no recorded reminder. The guard below treats any value of
            // 1000 or less as absent, even though such a value would still map to some day of
            // year.
            val today = Calendar.getInstance()
            // 将上次提醒时间戳设置为一个 Calendar 实例，便于比较是否为今天
            today.timeInMillis = lastTimeMorningReminder

            // 如果记录存在并且其日期（当年中的那一天）即为今日，说明今日早晨已经提醒过，无需再次执行
            if (lastTimeMorningReminder > 1000 && today.get(Calendar.DAY_OF_YEAR) == calendar.get(
                    Calendar.DAY_OF_YEAR)) { // 检查日期是否为今天
                // Only DAY_OF_YEAR is compared. A reminder stored at 08:00 and a run at 11:30 on
                // the same day match, so the work ends as success.
                completer.set(Result.success())

                Log2.forTag(Base64Decryptor.decodeString(byteArrayOf(), 240))
                    .warnMessage(Base64Decryptor.decodeString(byteArrayOf(), 92) + WorkScheduler.formatTime(today) + "]")

                return true // 返回 true 表示已处理，无需继续执行
            }
            false // 否则，今日尚未提醒过，需要继续后续逻辑
        } else {
            // Outside the window the run counts as success, not retry, so it ends quietly without
            // asking WorkManager for another attempt.
            completer.set(Result.success()) // 不在指定的推送时间范围之内，不触发推送任务
            Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 157))
                .warnMessage(Base64Decryptor.decodeString(byteArrayOf(), 133) + hour + ":" + minute + "]")
            return true
        }
    }

    /**
     * 判定当前时间与上次记录的提醒时间（时:分）是否相差不足 1 分钟。
     * 不在窗口内或相差不足 1 分钟时，以成功结束任务并返回 true，否则返回 false。
     *
     * @param calendar 当前的 Calendar 实例
     * @param completer 用于在成功时返回 Result，并防止后续重复检查
     * @return true 表示已处理，无需继续
     */
    private suspend fun checkDayWindow(calendar: Calendar,
                                       completer: Completer<Result>): Boolean {
        val hour = calendar.get(Calendar.HOUR_OF_DAY) // 当前小时
        val minute = calendar.get(Calendar.MINUTE) // 当前分钟，用于记录和比较时间

        if (hour in 0 until 24) { // 窗口 00:00 - 23:59
            // 读取上次记录的提醒时间
            val lastTime = KvCache.getLong(Base64Decryptor.decodeString(byteArrayOf(), 2), 0L) // 从本地存储读取上次提醒的时间戳

            // Only the time of day feeds minutesDiff below. Now 08:30 gives 8*60+30 = 510, and a
            // stored 08:30 also gives 510.
            val calendarLast = Calendar.getInstance() // 创建 Calendar 实例用于处理上次提醒时间
            calendarLast.timeInMillis = lastTime // 将上次提醒的时间戳赋值给该 Calendar 实例

            // 计算当前时间与上次提醒时间（按一天内的分钟数）的差值
            val minutesDiff = (hour * 60 + minute) - (calendarLast.get(Calendar.HOUR_OF_DAY) * 60 + calendarLast.get(
                Calendar.MINUTE))

            // 记录存在且分钟差小于 1 分钟时，视为已处理
            if (lastTime > 1000 && Math.abs(minutesDiff) < 1) {
                // A difference of 0 lands here and ends the work as success. At 08:31 against a
                // stored 08:30 the difference is 1, which is not less than 1, so the method falls
                // through to false.
                completer.set(Result.success())

                Log2.forTag(StringDecoder.decodeString(byteArrayOf(), 127))
                    .warnMessage(Base64Decryptor.decodeString(byteArrayOf(), 143) + WorkScheduler.formatTime(
                        calendarLast) + "]")

                return true
            }
            // Returning false leaves the completer unset, so the caller must still set a result
            // itself.
            return false
        } else {
            // 不在窗口内，不触发推送任务
            completer.set(Result.success())

            Log2.forTag(Base64Decryptor.decodeString(byteArrayOf(), 50))
                .warnMessage(Base64Decryptor.decodeString(byteArrayOf(), 206) + hour + ":" + minute + "]")

            return true
        }
    }

}
