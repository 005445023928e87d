package app.ui.base2

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's error handler: reports errors no subscriber could take instead of crashing. */
class AdReporter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w("RxJava", t)
    }
}
