/*
 * Builds RxJava tick streams, each passed through a transformer from a LifecycleDisposable that is
 * created from the owner on first use. countdown emits remaining counts down to zero on the main
 * thread and reports completion at zero. ticks returns the raw count-up stream and leaves
 * threading to the caller.
 */
package app.ui.util2

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.base.ui.common.core.util.LifecycleDisposable
import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 定时工具
 */
class CountdownTimer(private val owner: LifecycleOwner) {
    //region instance
    companion object {
        fun logger() = Log2.forTag(Base64Decryptor.decodeString(byteArrayOf(), 159))
    }
    //endregion

    private val timerLazy = lazy { LifecycleDisposable(owner) }

    fun countdown(
        duration: Long,
        unit: TimeUnit,
        onTick: Consumer<Long>? = null,
        onCompletion: Consumer<Long>? = null
    ): Disposable {
        // The interval fires at once, take(1 + duration) keeps ticks 0..duration, and map turns
        // them into remaining counts, e.g. duration 3 gives 3, 2, 1, 0.
        return Observable.interval(0L, 1L, unit)
            .take(1L + duration)
            .map { tick -> duration - tick }
            .compose(ticker())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { tick ->
                onTick?.accept(tick)
                // Zero is the last value, so onCompletion runs once, right after the final onTick.
                if (tick == 0L) {
                    onCompletion?.accept(tick)
                }
            }
    }

    /**
     * Emits duration values counting up from 0, one fewer than countdown, on the interval's
     * default computation scheduler.
     */
    fun ticks(unit: TimeUnit, duration: Long): Observable<Long> {
        return Observable.interval(0L, 1L, unit).take(duration).compose(ticker())
    }

    private fun <T : Any> ticker() = scheduler.takeUntilTransformer<T>()

    private val scheduler: LifecycleDisposable
        get() = timerLazy.value
}
