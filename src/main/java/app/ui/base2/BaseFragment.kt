/*
 * Adds a host-activity helper and a LifecycleDisposable transformer, created on the first
 * obtainViewModel call and bound to this fragment.
 */
package app.ui.base2

import app.base.ui.common.core.util.LifecycleDisposable

abstract class BaseFragment : BaseFragment2() {

    private val viewModelHelper by lazy {
        LifecycleDisposable(this)
    }

    /**
     * 宿主Activity为[T]时执行[onActive]并返回它
     */
    inline fun <reified T> withActivity(onActive: T.() -> Unit): T? {
        // If the host is null or of another type, onActive is skipped and null is returned.
        val host = activity as? T
        if (host != null) {
            onActive(host)
        }
        return host
    }


    open fun <T : Any> obtainViewModel(): LifecycleDisposable.TakeUntilTransformer<T> {
        return viewModelHelper.takeUntilTransformer()
    }
}
