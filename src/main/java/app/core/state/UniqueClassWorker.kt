/*
 * Schedules and runs one-time WorkManager jobs that each check a StatusSource class identified by
 * its class name. enqueueWithConstraints lets a caller-supplied consumer shape the constraints,
 * stores the class name in the input data and enqueues unique work under that name with REPLACE,
 * so a newer request supersedes a pending one for the same class. When the job runs, doWork reads
 * the name back, instantiates the class reflectively, calls checkAvailable and records the answer
 * through setEnabled. If the source ends up enabled, the finally block enqueues the same class
 * again after durationFor plus one millisecond, which keeps the check repeating until the source
 * is disabled or cancel is called.
 */
package app.core.state

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common.util.AppContext
import app.state.BooleanConsumer
import app.log.Logger2
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.util.concurrent.TimeUnit

class UniqueClassWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    companion object {
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 30)

        private val DATA_KEY = Base64Decryptor.decodeString(byteArrayOf(), 229)

        // 不修改约束的默认实现
        object NoOpConsumer :
            BooleanConsumer<Constraints.Builder> {
            override fun accept(t: Constraints.Builder?) {}
        }


        /**
         * Passes NoOpConsumer, so the work runs with default constraints that require nothing.
         */
        fun <T : StatusSource> enqueue(
            tClass: Class<T>,
            delay: Long = 0,
        ) {
            enqueueWithConstraints(tClass, delay, NoOpConsumer)
        }

        /**
         * The consumer gets the builder before build is called, so whatever it sets applies to
         * this request; delay is in milliseconds.
         */
        fun <T : StatusSource> enqueueWithConstraints(
            tClass: Class<T>,
            delay: Long = 0,
            constraintsConsumer: BooleanConsumer<Constraints.Builder>,
        ) {
            val constraintsBuilder = Constraints.Builder()
            constraintsConsumer.accept(constraintsBuilder)
            val constraints = constraintsBuilder.build()
            // The class name serves as both the unique work name and the input value; cancel
            // derives the same name, which is how it finds this work.
            val uniqueName = tClass.name

            val logBuilder = StringBuilder()
            TextBuilder.appendDecoded(byteArrayOf(), 251, logBuilder, uniqueName)
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 231),
                logBuilder.append(Base64Decryptor.decodeString(byteArrayOf(), 86)).append(delay).toString()
            )

            val data = Data.Builder()
                .putString(StringDecoder.decode(byteArrayOf(), 251), uniqueName)
                .build()

            val uniqueWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest
                .Builder(UniqueClassWorker::class.java)
                .setConstraints(constraints) // 设置 满足条件
                .setInitialDelay(delay, TimeUnit.MILLISECONDS) // 设置 延迟执行
                .setBackoffCriteria( // 设置  重试策略
                    BackoffPolicy.EXPONENTIAL,
                    10000,// 设置 退避初始延迟时间
                    TimeUnit.SECONDS
                )
                .setInputData(data)
                .build()


            val workManager = WorkManager.getInstance(AppContext.application)

            workManager.enqueueUniqueWork(
                uniqueName,   // 工作标识， 到时候可以取消用
                ExistingWorkPolicy.REPLACE, // 相同的 替换
                uniqueWorkRequest
            )
        }


        fun <T : StatusSource> cancel(tClass: Class<T>) {
            val uniqueName = tClass.name
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 7),
                TextBuilder.appendDecodedToString(byteArrayOf(), 178, StringBuilder(), uniqueName)
            )
            WorkManager.getInstance(AppContext.application)
                .cancelUniqueWork(uniqueName)

        }
    }


    override suspend fun doWork(): Result {

        // Stays null if an exception is thrown, and is then turned into failure at the final
        // return.
        var result: ListenableWorker.Result? = null
        var statusSource: StatusSource? = null
        try {
            val className: String? = inputData.getString(
                Base64Decryptor.decodeString(byteArrayOf(), 204)
            )
            if (className.isNullOrEmpty()) {
                Logger2.debug(
                    StringDecoder.decode(byteArrayOf(), 70),
                    StringDecoder.decode(byteArrayOf(), 166)
                )
                return Result.failure()
            }
            // Throws if no such class exists; the catch below absorbs it and the method returns
            // failure.
            val tClass = Class.forName(className)
            // Checked before instantiating, so a class that is not a StatusSource is never
            // constructed.
            if (!StatusSource::class.java.isAssignableFrom(tClass)) {
                Logger2.debug(
                    StringDecoder.decode(byteArrayOf(), 192),
                    StringDecoder.decode(byteArrayOf(), 22) + tClass + StringDecoder.decode(byteArrayOf(), 120)
                )
                return Result.failure()
            }
            // Needs an accessible no-argument constructor; otherwise it throws and the job fails.
            val instance = tClass.newInstance()

            statusSource = instance as? StatusSource ?: run {
                Logger2.debug(
                    Base64Decryptor.decodeString(byteArrayOf(), 52),
                    StringDecoder.decode(byteArrayOf(), 158)
                )
                return Result.failure()
            }
            val available = statusSource.checkAvailable()
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 170),
                Base64Decryptor.decodeString(byteArrayOf(), 87) + available
            )
            // Stored before the result is chosen because the finally block decides about
            // rescheduling from isEnabled, not from result.
            statusSource.setEnabled(available)
            result = when (available) {
                true -> {
                    Result.success()
                }

                false -> {
                    Result.failure()
                }
            }


        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            val source = statusSource
            if (source != null && source.isEnabled()) {
                val jobStatus = source.toFlagCode(true)
                // 需要重入时, 重入.
                val sourceClass = source.javaClass
                val durationFor = source.durationFor(jobStatus)
                // For example, if durationFor gives 60000, the next run is 60001 ms later; with 0
                // the delay is still 1 ms.
                enqueue(sourceClass, delay = durationFor + 1)
            }
        }

        return result ?: Result.failure()
    }
}
