/*
 * Adds to BaseActivity2 an ID-keyed cache of looked-up views, which clearViewCache empties. It
 * also holds a lazily created LifecycleDisposable for this activity, whose take-until transformer
 * callers get through obtainViewModelRef.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.base.ui.common.core.util.LifecycleDisposable

abstract class BaseActivity : BaseActivity2() {
    private val viewModelLazy = lazy {
        LifecycleDisposable(this)
    }
    val viewCache2 = mutableMapOf<Int, View>()
    private val viewModel: LifecycleDisposable
        get() = viewModelLazy.value

    override fun clearViewCache() {
        viewCache2.clear()
    }

    fun <T : Any> obtainViewModelRef(): LifecycleDisposable.TakeUntilTransformer<T> {
        return viewModel.takeUntilTransformer()
    }

    override fun findCachedView(id: Int): View? {
        // A miss falls back to findViewById and stores only non-null results, so an ID that is not
        // found is searched again on every call.
        return viewCache2[id] ?: findViewById<View>(id)?.also {
            viewCache2[id] = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState?.let {
            ExposeXApp.removeSaveInstance(it)
        }
    }
}
