/*
 * Turns the outcome of a fragment or dialog into an Observable. Each of replaceFragment,
 * addFragment and showDialog creates a ResultObservable, disposes the previous subscriber and
 * stores the new observable as currentSubscription before starting the transaction or showing the
 * dialog. The shown screen reports back through emit, which forwards to the ResultDisposable
 * created when the caller subscribed. dispose completes and disposes that subscriber, and when a
 * LifecycleOwner is given, its ON_DESTROY calls dispose.
 */
package app.ui.fragment.result

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.ui.base2.BaseFragment2
import app.log2.Log2
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Exposes the result of a fragment or dialog as an [Observable]. Only the most recent
 * subscription is kept; disposing completes it.
 */
abstract class FragmentResultObservable<R : Any>() : Disposable, LifecycleObserver {

    /**
     * Holds only the latest ResultObservable; each new screen overwrites it.
     */
    private var currentSubscription: ResultObservable? = null

    /**
     * Ties disposal to the owner's lifecycle; with the no-arg constructor, the caller must call
     * dispose.
     */
    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(
            object : LifecycleEventObserver {

                override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dispose()
                    }
                }
            }
        )
    }

    override fun dispose() {
        // complete runs before dispose because ResultDisposable.complete does nothing once
        // disposed, so swapping them would leave the observer without onComplete.
        currentSubscription?.disposable?.apply {
            complete()
            dispose()
        }
        Log2.fatal(StringDecoder.decodeString(byteArrayOf(), 28).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports true when nothing was started or nobody has subscribed yet.
        return currentSubscription?.disposable?.isDisposed ?: true
    }

    abstract fun defaultResult(): R

    fun emit(value: R) {
        // The value is dropped when nobody has subscribed or the subscriber has disposed.
        currentSubscription?.disposable?.emitValue(value)
    }

    fun replaceFragment(
        manager: FragmentManager,
        @IdRes containerId: Int,
        tag: String?,
        fragment: BaseFragment2
    ): Observable<R> {
        val observable = ResultObservable()

        // Disposing the old subscriber keeps it from receiving values emitted for the new screen.
        currentSubscription?.disposable?.dispose()
        currentSubscription = observable

        // A fragment with this tag already exists: report it and fall back to the default result.
        if (manager.findFragmentByTag(tag) != null) {
            val sb = StringBuilder()
            TextBuilder.LogFormatter(byteArrayOf(), 77, sb, tag)
            val fatal: String? = TextBuilder.appendPath(byteArrayOf(), 165, sb)
            Log2.fatal(fatal?.toString())
            emit(defaultResult())
            dispose()
            // The caller gets defaultResult from Observable.just, followed by completion, instead
            // of waiting on a screen that was never added.
            return Observable.just(defaultResult())
        }

        manager.beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
        // Returned unsubscribed, so the caller must subscribe before the fragment emits, or the
        // values are lost.
        return observable
    }

    fun addFragment(manager: FragmentManager, tag: String?, fragment: BaseFragment2): Observable<R> {
        val observable = ResultObservable()

        currentSubscription?.disposable?.dispose()
        currentSubscription = observable

        // A fragment with this tag already exists: report it and fall back to the default result.
        if (manager.findFragmentByTag(tag) != null) {
            val sb = StringBuilder()
            TextBuilder.LogFormatter(byteArrayOf(), 76, sb, tag)
            val fatal: String? = TextBuilder.appendPath(byteArrayOf(), 246, sb)
            Log2.fatal(fatal?.toString())
            emit(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }

        // This overload of add takes no container id, so the fragment is added without being
        // placed in a view container.
        manager.beginTransaction()
            .add(fragment, tag)
            .commit()
        return observable
    }

    fun showDialog(
        manager: FragmentManager,
        tag: String?,
        dialog: AppCompatDialogFragment
    ): Observable<R> {
        val observable = ResultObservable()
        currentSubscription?.disposable?.dispose()
        currentSubscription = observable

        // A dialog with this tag is already shown: report it and fall back to the default result.
        if (manager.findFragmentByTag(tag) != null) {
            val sb = StringBuilder()
            TextBuilder.LogFormatter(byteArrayOf(), 4, sb, tag)
            val fatal: String? = TextBuilder.appendText(byteArrayOf(), 195, sb)
            Log2.fatal(fatal?.toString())
            emit(defaultResult())
            dispose()
            return Observable.just(defaultResult())
        }
        // The same tag is what the duplicate check looks up, so showing again while one is present
        // yields the default result.
        dialog.show(manager, tag)
        return observable
    }

    inner class ResultObservable : Observable<R>() {

        var disposable: ResultDisposable? = null

        /**
         * Each subscription replaces disposable, so only the most recent subscriber receives
         * values from emit.
         */
        public override fun subscribeActual(observer: Observer<in R>) {
            val mainThreadDisposable = ResultDisposable(observer)
            this.disposable = mainThreadDisposable
            observer.onSubscribe(mainThreadDisposable)
        }

        inner class ResultDisposable(
            val observer: Observer<in R>
        ) : MainThreadDisposable() {
            /**
             * Makes sure onComplete is delivered at most once, even if complete is called
             * repeatedly.
             */
            private val completed = AtomicBoolean()

            fun emitValue(value: R) {
                if (!this.isDisposed) {
                    this.observer.onNext(value)
                }
            }

            fun complete() {
                if (!this.isDisposed && completed.compareAndSet(false, true)) {
                    this.observer.onComplete()
                }
            }

            /**
             * Nothing to release here; disposing only sets the flag that emitValue and complete
             * check.
             */
            public override fun onDispose() {
            }
        }
    }
}
