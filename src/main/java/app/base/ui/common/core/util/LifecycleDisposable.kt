/*
 * Tracks a disposed flag that follows an owner's lifecycle and turns it into a cancellation signal
 * for Rx streams. The AtomicBoolean guards transitions, and the ObservableBoolean mirrors them for
 * listeners. dispose and reset only touch the mirror when the atomic flag actually flips. When
 * built with an owner, ON_DESTROY disposes and ON_CREATE resets. Each takeUntilTransformer wraps
 * the mirror in a BooleanObservable that emits true once disposal is seen. TakeUntilTransformer
 * uses that signal to end or cancel Observable, Flowable, Single, Maybe and Completable streams.
 */
package app.base.ui.common.core.util

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.wrapper.LifecycleEventObserverWrapper
import app.lifecycle.wrapper.LifecycleStateListener
import app.strings.codec.base64.Base64Decryptor
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class LifecycleDisposable() : Disposable {
  constructor(owner: LifecycleOwner) : this() {
    observeOwner(owner = owner)
  }

  /**
   * Source of truth for the disposed state, so repeated dispose or reset calls do not re-notify
   * listeners.
   */
  private val disposed: AtomicBoolean = AtomicBoolean()

  private val disposedState: ObservableBoolean = ObservableBoolean()

  private fun addLifecycleObserver(lifecycle: Lifecycle) {
    // constructed for each observer
    val lifecycleListener = DisposeOnStop()
    val observer = LifecycleEventObserverWrapper(lifecycleListener)

    lifecycle.addObserver(observer)
  }

  private fun observeOwner(owner: LifecycleOwner) {
    val lifecycle = owner.lifecycle
    addLifecycleObserver(lifecycle = lifecycle)
  }

  override fun dispose() {
    // A second dispose finds the flag already true and leaves disposedState untouched.
    if (disposed.compareAndSet(false, true)) disposedState.set(true)
  }

  override fun isDisposed(): Boolean {
    return disposed.get()
  }

  fun reset() {
    // Re-arms the instance so later transformers wait for a new dispose. Streams that already
    // ended stay ended.
    if (disposed.compareAndSet(true, false)) disposedState.set(false)
  }

  /**
   * new transformer instance on each call
   */
  fun <T : Any> takeUntilTransformer(): TakeUntilTransformer<T> {
    // Transformers from separate calls compare unequal, since each holds its own
    // BooleanObservable.
    return TakeUntilTransformer(BooleanObservable(disposedState))
  }

  inner class DisposeOnStop : LifecycleStateListener {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
      when (event) {
        Lifecycle.Event.ON_CREATE -> {
          // An ON_CREATE after an earlier destroy clears the flag, so the same instance can serve
          // a new lifecycle.
          if (isDisposed()) reset()
        }
        Lifecycle.Event.ON_DESTROY -> {
          if (!isDisposed()) dispose()
        }
        else -> {}
      }
    }
  }

  /**
   * Emits a single true and then completes once source reads true. False values are never emitted.
   */
  class BooleanObservable(private val source: ObservableBoolean) : Observable<Boolean>() {
    public override fun subscribeActual(observer: Observer<in Boolean>) {
      val disposable = CallbackDisposable(observer = observer)
      observer.onSubscribe(disposable)
      disposable.run()
    }

    inner class CallbackDisposable(val observer: Observer<in Boolean>) : MainThreadDisposable(), Runnable {
      // Ensure the same callback is used for add/remove
      private val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: androidx.databinding.Observable?, i: Int) {
          val obs = observable as? ObservableBoolean ?: return
          if (obs.get()) {
            // Removes itself before emitting, so a later reset and dispose cannot deliver a second
            // onNext.
            source.removeOnPropertyChangedCallback(this)
            if (!isDisposed) {
              observer.onNext(true)
              observer.onComplete()
            }
          }
        }
      }

      public override fun onDispose() {
        source.removeOnPropertyChangedCallback(callback)
      }

      override fun run() {
        source.addOnPropertyChangedCallback(callback)
        // add observer and than check for desired value
        if (source.get()) callback.onPropertyChanged(source, 0)
      }
    }
  }

  class TakeUntilTransformer<T : Any>(private val trigger: Observable<*>) : ObservableTransformer<T, T>, FlowableTransformer<T, T>,
      SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

    /**
     * Ignores the trigger value, so any emission turns into a CancellationException error.
     */
    private fun cancelledCompletable(@Suppress("UNUSED_PARAMETER") item: Any?): CompletableSource {
      return Completable.error(CancellationException())
    }

    override fun apply(completable: Completable): CompletableSource {
      // Whichever finishes first wins. Either the upstream completes normally, or the trigger
      // emits and the result fails with CancellationException.
      return Completable.ambArray(
          completable,
          trigger.flatMapCompletable(this::cancelledCompletable)
      )
    }

    override fun apply(maybe: Maybe<T>): MaybeSource<T> {
      // When the trigger emits, the Maybe completes empty.
      return maybe.takeUntil(trigger.firstElement())
    }

    override fun apply(observable: Observable<T>): ObservableSource<T> {
      return observable.takeUntil(trigger)
    }

    override fun apply(single: Single<T>): SingleSource<T> {
      // Single.takeUntil signals CancellationException when the trigger emits first.
      return single.takeUntil(trigger.firstOrError())
    }

    override fun apply(flowable: Flowable<T>): Publisher<T> {
      // LATEST is enough because only the first trigger item matters.
      return flowable.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))
    }

    override fun equals(other: Any?): Boolean {
      return when {
        this === other -> true
        other == null || javaClass != other.javaClass -> false
        else -> trigger == (other as TakeUntilTransformer<*>).trigger
      }
    }

    override fun hashCode(): Int {
      return trigger.hashCode()
    }

    override fun toString(): String {
      return Base64Decryptor.decrypt(byteArrayOf(), 42) +
          trigger +
          "}"
    }
  }
}
