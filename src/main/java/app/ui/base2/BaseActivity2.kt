/*
 * Base activity with a fixed startup order and a one-time release hook. onCreate calls preInit,
 * then canInitialize, and finishes without setupContent if that returns false. onFinalRelease runs
 * once, from onPause while finishing or else from onDestroy.
 */
package app.ui.base2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

abstract class BaseActivity2 : AppCompatActivity(), IBase {
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    private var resultRef: AtomicReference<Any> = AtomicReference()
    private var ready: Boolean = true
    private var destroyHandled = false

    open fun preInit(savedInstanceState: Bundle?) {}
    open fun canInitialize(): Boolean = true
    abstract fun setupContent()
    open fun dismissActivity() = finish()
    open fun finishSelf() = finish()
    open fun onFinalRelease() {}
    open fun getPageName(): String = ""
    open fun clearViewCache() { viewCache.clear() }
    fun isReady(): Boolean = ready
    fun getCoroutineScope(): CoroutineScope = lifecycleScope
    fun activityScope(): CoroutineScope = lifecycleScope
    fun getResultRef(): AtomicReference<Any> = resultRef
    fun setResultRef(ref: AtomicReference<Any>) { resultRef = ref }

    /**
     * The early return in the lambda skips caching, so an id that is not found is looked up again
     * on the next call.
     */
    open fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) ?: return null }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preInit(savedInstanceState)
        // isReady reports this value afterwards, so it stays false for a refused activity.
        ready = canInitialize()
        if (!ready) {
            finishSelf()
            return
        }
        setupContent()
    }

    public override fun onDestroy() {
        super.onDestroy()
        doOnce()
    }

    public override fun onPause() {
        super.onPause()
        // Releasing here lets cleanup run before a finishing activity is destroyed, and the flag
        // in doOnce keeps onDestroy from running it again.
        if (isFinishing) doOnce()
    }

    // Runs onFinalRelease at most once, whether reached from onPause or onDestroy.
    private fun doOnce() {
        if (destroyHandled) return
        destroyHandled = true
        onFinalRelease()
    }

}
