/*
 * Keeps a fragment's root view across view destruction. onCreateView returns the stored rootView,
 * detached from any old parent, or else inflates getLayoutId or calls createView; viewNewlyCreated
 * records which of these happened. onViewCreated and onActivityCreated read that flag to run
 * onViewInitialized and onFirstCreated only for a freshly built view, while onViewReady and
 * onActivityReady run every time. On resume and pause the fragment reports itself to whatever
 * FragmentCallback is held in callbackRef, and resume also runs the ResumeTask, whose execute
 * calls onResumeDispatched.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.taskqueue.coroutines.TaskBase
import com.qds.h.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Fragment基类。
 *
 * 功能概述：
 * - 封装Fragment标准生命周期（onCreateView→onViewCreated→onResume→onPause→onDestroyView）。
 * - 支持根View复用与子View缓存。
 * - 通过[FragmentCallback]分发onResume/onPause事件。
 *
 * @see FragmentCallback onResume/onPause回调
 * @see findCachedView 缓存式View查找
 */
abstract class BaseFragment2 : Fragment() {

    /**
     * Not cleared in onDestroyView, so a recreated view reuses it; setRootView can seed it or set
     * it to null to force a rebuild.
     */
    private var rootView: View? = null
    /**
     * True only when the last onCreateView built a new view, and false when it returned the stored
     * one.
     */
    private var viewNewlyCreated = false
    private val pendingTask = ResumeTask()
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Holds Any. Only a value that is a FragmentCallback receives the resume and pause calls; null
     * or any other type is skipped.
     */
    private var callbackRef = AtomicReference<Any>()

    inner class ResumeTask : TaskBase() {
        override fun execute() {
            onResumeDispatched()
        }
    }

    /**
     * 查找并缓存View，避免重复findViewById。
     */
    open fun findCachedView(id: Int): View? {
        // Searches getView(), so before the view exists or after it is destroyed this returns null
        // and caches nothing.
        return viewCache[id] ?: getView()?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * 设置缓存的根View。
     *
     * 功能概述：
     * onCreateView时优先复用该View。
     */
    fun setRootView(view: View?) {
        rootView = view
    }

    /**
     * 标记当前View是否为新创建状态。
     */
    fun setViewNewlyCreated(newlyCreated: Boolean) {
        viewNewlyCreated = newlyCreated
    }

    /**
     * 设置宿主回调引用。
     */
    fun setCallbackRef(ref: AtomicReference<Any>) {
        callbackRef = ref
    }

    /**
     * 获取当前缓存的根View。
     */
    fun getRootView(): View? = rootView

    /**
     * 布局ID不大于0时，子类重写此方法完成布局构建。
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /**
     * View新创建时在onActivityCreated中调用。
     */
    open fun onFirstCreated(savedInstanceState: Bundle?) {}

    /**
     * 获取页面标签。
     */
    open fun getPageTag(): String = ""

    /**
     * View准备就绪后调用。
     *
     * @param newlyCreated true=首次创建；false=复用缓存的View
     */
    open fun onViewReady(newlyCreated: Boolean) {}

    // ===================== Fragment生命周期 =====================
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityReady runs on every call, but onFirstCreated runs only when onCreateView built
        // the view fresh.
        onActivityReady(savedInstanceState)
        if (viewNewlyCreated) {
            onFirstCreated(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drops one entry, whose key is decoded at runtime, from the saved state before the
        // superclass reads it.
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 21))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 优先复用缓存的rootView
        rootView?.let {
            // For a reused view, mark it as not new so the first-time hooks are skipped, then
            // detach it from its old parent, since a view can have only one parent when the
            // fragment attaches it again.
            viewNewlyCreated = false
            (it.parent as? ViewGroup)?.removeView(it)
            return it
        }
        val layoutId = getLayoutId()
        // A positive layout ID is inflated without attaching to the container. Zero or below
        // defers to createView, which may return null and leave the fragment without a view.
        rootView = if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            createView(inflater, container)
        }
        viewNewlyCreated = true
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the child-view cache is cleared here; rootView survives so the next onCreateView
        // can reuse it.
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        (callbackRef.get() as? FragmentCallback)?.onFragmentPaused(this)
    }

    override fun onResume() {
        super.onResume()
        (callbackRef.get() as? FragmentCallback)?.onFragmentResumed(this)
        // Runs after the host callback has been notified; the task's execute forwards to
        // onResumeDispatched.
        pendingTask.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady receives the flag every time, while onViewInitialized runs only for a
        // freshly built view.
        onViewReady(viewNewlyCreated)
        if (viewNewlyCreated) {
            onViewInitialized()
        }
    }

    // ===================== 抽象方法 =====================
    abstract fun getLayoutId(): Int
    abstract fun onViewInitialized()

    /**
     * 清除所有缓存的View。
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 获取View绑定的协程作用域。
     *
     * 功能概述：
     * View存在时使用viewLifecycleOwner作用域，View销毁后自动取消协程；
     * View未创建时降级到Fragment生命周期作用域。
     */
    fun getViewScope(): CoroutineScope {
        // viewLifecycleOwner is read only when a view exists, because it is unavailable without
        // one. Otherwise the fragment-wide scope is used, and it outlives any view.
        return if (getView() != null) viewLifecycleOwner.lifecycleScope else getFragmentScope()
    }

    /**
     * 获取Fragment生命周期级协程作用域。
     */
    fun getFragmentScope(): CoroutineScope {
        return lifecycleScope
    }

    /**
     * 当前页面是否为新创建状态。
     */
    fun isViewNewlyCreated(): Boolean = viewNewlyCreated

    /**
     * Activity创建完成后调用。
     */
    open fun onActivityReady(savedInstanceState: Bundle?) {}

    /**
     * Resume任务分发完成后的回调。
     */
    open fun onResumeDispatched() {}

    /**
     * 获取待执行Resume任务。
     */
    fun getPendingTask(): ResumeTask = pendingTask

    /**
     * 获取回调引用。
     */
    fun getCallbackRef(): AtomicReference<Any> = callbackRef
}
