/*
 * Base dialog fragment that keeps its content view across view recreations. Once rootView is set,
 * onCreateView detaches and returns that same view instead of calling createContentView again. It
 * also offers a LifecycleDisposable transformer bound to this fragment, coroutine scopes from a
 * BaseActivity host or from its own lifecycle, and show variants that skip the call once the
 * fragment is added.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import app.base.ui.common.core.util.LifecycleDisposable
import app.event.toast.ViewUtil as ViewUtils
import kotlinx.coroutines.CoroutineScope

/**
 * @描述 基础DialogFragment,增加了缓存View的功能，避免不必要的生成
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    
    
    /**
     * Built on the first pageHelper call.
     */
    private val helper by lazy {
        LifecycleDisposable(this)
    }
    
    /**
     * 绑定当前页面生命周期的TakeUntilTransformer
     */
    open fun <T : Any> pageHelper(): LifecycleDisposable.TakeUntilTransformer<T> {
        return helper.takeUntilTransformer()
    }
    
    var isDirty: Boolean = false

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cachedView = rootView
        if (cachedView != null) {
            // Android lets a view have only one parent, so the cached view is passed to
            // removeFromParent before it is returned again.
            ViewUtils.removeFromParent(cachedView)
            return cachedView
        }
        // A null result leaves rootView null, so the next onCreateView builds the view again.
        rootView = createContentView(inflater, container, savedInstanceState)
        return rootView
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    var rootView: View? = null

    /**
     * 上下文LogTag
     */
    open fun getLogTag(): String {
        return ""
    }

    /**
     * 宿主Activity为[A]时执行[onActive]
     */
    inline fun <reified A> withActivity(crossinline onActive: A.() -> Unit) {
        (activity as? A)?.onActive()
    }

    /**
     * Null when there is no host or the host is not a BaseActivity.
     */
    val activityScope: CoroutineScope?
        get() = (activity as? BaseActivity)?.getCoroutineScope()


    /**
     * 获取生命周期作用域
     *
     * @return [androidx.lifecycle.LifecycleCoroutineScope] [CoroutineScope]
     */
    val lifecycleScope: CoroutineScope
        get() = ownerLifecycleScope

    /**
     * 防重复添加
     * @param transaction
     * @param tag
     * @return
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // When the fragment is already added, nothing is committed and 0 is returned.
        if (!isAdded) {
            return super.show(transaction, tag)
        }
        return 0
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }


    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

}
